package com.ixlavio.scolarit.coba.callbacks;

/**
 * Interface definition for a callback to be invoked when an operation that returns no data ends.
 */

public interface GenericCallback {

    void onSuccess();

    void onError();

}
