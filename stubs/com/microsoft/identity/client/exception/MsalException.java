package com.microsoft.identity.client.exception;

/**
 * Stand-in for com.microsoft.identity.client.exception.MsalException (MSAL, the Microsoft sign-in
 * client): an error of the sign-in client, with its error code.
 */
public class MsalException extends Exception {

    private final String errorCode;

    public MsalException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + errorCode + ": " + getMessage();
    }
}
