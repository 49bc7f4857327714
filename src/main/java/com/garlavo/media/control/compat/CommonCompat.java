package com.garlavo.media.control.compat;

import android.graphics.Paint;
import android.view.View;

/**
 * View calls that older platform levels lacked; on current levels they go straight to View.
 */
public final class CommonCompat {

    private CommonCompat() {
    }

    public static int getLayerType(View view) {
        return view.getLayerType();
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
