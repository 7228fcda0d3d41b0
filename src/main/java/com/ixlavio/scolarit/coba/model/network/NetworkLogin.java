package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the school server's "token" call, in the OAuth 2.0 token shape. expires_in is the
 * token's lifetime in seconds from now, not an absolute time.
 */
public class NetworkLogin {

    @SerializedName("access_token")
    private String access_token;
    @SerializedName("expires_in")
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    /**
     * Leaves the token itself out, so it never reaches the log.
     */
    @Override
    public String toString() {
        return "NetworkLogin{" +
                "expires_in=" + expires_in +
                '}';
    }
}
