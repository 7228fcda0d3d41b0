/*
 * Two optional result hooks that do nothing unless an implementer overrides them.
 */
package com.ixlavio.scolarit.coba.callbacks;

import javax.annotation.Nullable;

public interface GenericDetailedCallback {
    default void onError(@Nullable Exception e) {
    }

    default void onSuccess(@Nullable Object object) {
    }
}
