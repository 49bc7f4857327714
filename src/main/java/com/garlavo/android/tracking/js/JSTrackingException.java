/*
 * Unchecked exception for JavaScript tracking failures, built either from a message or by wrapping
 * a RhinoException raised while loading or running a module.
 */
package com.garlavo.android.tracking.js;

import org.mozilla.javascript.RhinoException;

public class JSTrackingException extends RuntimeException {

    private static final long serialVersionUID = -2050864031354819684L;

    public JSTrackingException(String detailMessage) {
        super(detailMessage);
    }

    public JSTrackingException(RhinoException e) {
        super(e);
    }
}
