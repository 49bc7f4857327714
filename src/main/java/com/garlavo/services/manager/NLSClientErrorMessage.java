package com.garlavo.services.manager;

/**
 * Why the client could not be set up: -1 for an init error, -2 for a failed geo check.
 */
public class NLSClientErrorMessage {

    private final int errorCode;
    private final String errorMessage;

    public NLSClientErrorMessage(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "NLSClientErrorMessage{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
