package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.network.NetworkError;

/**
 * Interface definition for a callback to be invoked when a request to the school webservice ends.
 * @param <T> the data type of the result
 */

public interface GenericNetworkCallback<T> {

    void onNetworkResult(T data);

    /**
     * error is null when the request failed before any answer came back.
     */
    void onNetworkError(NetworkError error);

}
