package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the school server, in the OAuth 2.0 shape ("error", "error_description"). The
 * code is no part of the body: NetworkManager copies the HTTP status into it, or sets 423 when an
 * answer flags the service as closed.
 */
public class NetworkError {

    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String error_description;
    private transient int code;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "NetworkError{" +
                "error='" + error + '\'' +
                ", error_description='" + error_description + '\'' +
                ", code=" + code +
                '}';
    }
}
