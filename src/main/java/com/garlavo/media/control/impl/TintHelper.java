package com.garlavo.media.control.impl;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * State sets and drawable tinting for the player's controls.
 */
final class TintHelper {

    static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    static final int[] EMPTY_STATE_SET = new int[0];

    private TintHelper() {
    }

    /**
     * @return a mutated, wrapped copy of drawable tinted with tint, or null for a null drawable.
     */
    static Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }
}
