package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.network.NetworkPushError;

/**
 * Interface definition for a callback to be invoked when a request to the push service ends.
 * @param <T> the data type of the result
 */

public interface PushNetworkCallback<T> {

    void onNetworkResult(T data);

    /**
     * error is null when the request failed before any answer came back.
     */
    void onNetworkError(NetworkPushError error);

}
