// Stand-in for the player SDK's UnsupportedDrmException: the device can not open the DRM scheme.
package com.garlavo.media.core.drm;

public class UnsupportedDrmException extends Exception {

    public UnsupportedDrmException(String message) {
        super(message);
    }
}
