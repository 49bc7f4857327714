package com.garlavo.media.control.compat;

import android.graphics.Point;
import android.view.Display;

/**
 * Display calls that older platform levels lacked; on current levels they go straight to Display.
 */
public final class DisplayCompat {

    private DisplayCompat() {
    }

    /**
     * Fills outSize with the display size and returns it.
     */
    public static Point getSize(Display display, Point outSize) {
        display.getSize(outSize);
        return outSize;
    }
}
