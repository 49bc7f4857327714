/*
 * Thrown by NLSCoreClient.execute for an HTTP 401 reply, so callers can tell authorization
 * failures from other NLSException cases.
 */
package com.garlavo.services;

public class NLSUnauthorizedException extends NLSException {

    public NLSUnauthorizedException() {
    }

    public NLSUnauthorizedException(String s) {
        super(s);
    }

    public NLSUnauthorizedException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public NLSUnauthorizedException(Throwable throwable) {
        super(throwable);
    }
}
