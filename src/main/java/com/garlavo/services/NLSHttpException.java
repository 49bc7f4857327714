package com.garlavo.services;

/**
 * A call that the server answered with an HTTP error status other than 401.
 */
public class NLSHttpException extends NLSException {

    private final int statusCode;

    public NLSHttpException(String s, int statusCode) {
        super(s);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
