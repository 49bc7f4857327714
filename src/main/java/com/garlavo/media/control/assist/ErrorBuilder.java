/*
 * Holds one error as either a plain message or a Throwable; setting a message clears any cause,
 * and setting a cause copies its message.
 */
package com.garlavo.media.control.assist;

public class ErrorBuilder {
    private CharSequence mMessage;
    private Throwable mCause;

    public Throwable getCause() {
        return mCause;
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    public ErrorBuilder set(CharSequence message) {
        mMessage = message;
        mCause = null;
        return this;
    }

    public ErrorBuilder set(Throwable cause) {
        mMessage = cause.getMessage();
        mCause = cause;
        return this;
    }
}
