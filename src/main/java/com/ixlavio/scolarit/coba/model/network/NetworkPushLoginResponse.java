package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the push/config server's "login" call: the token sent with every later push call,
 * and the time it stops being valid, in epoch seconds.
 */
public class NetworkPushLoginResponse {

    @SerializedName("token")
    private String token;
    @SerializedName("token_validity")
    private long tokenValidity;

    public String getToken() {
        return token;
    }

    public long getTokenValidity() {
        return tokenValidity;
    }

    @Override
    public String toString() {
        return "NetworkPushLoginResponse{" +
                "tokenValidity=" + tokenValidity +
                '}';
    }
}
