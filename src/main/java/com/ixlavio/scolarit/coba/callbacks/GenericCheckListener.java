package com.ixlavio.scolarit.coba.callbacks;

/**
 * Interface definition for a callback to be invoked when a check box of a group item is checked.
 * @param <T> the data type
 */

public interface GenericCheckListener<T> {
    /**
     * Called with the item and its new checked state.
     */
    void onCheck(T item, boolean checked);
}
