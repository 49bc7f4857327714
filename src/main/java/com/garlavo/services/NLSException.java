/*
 * Checked exception that NLSCoreClient.execute throws for HTTP errors and for wrapped network or
 * parse failures.
 */
package com.garlavo.services;

public class NLSException extends Exception {
    private static final long serialVersionUID = -733313036082364895L;

    public NLSException() {
    }

    public NLSException(String s) {
        super(s);
    }

    public NLSException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public NLSException(Throwable throwable) {
        super(throwable);
    }
}
