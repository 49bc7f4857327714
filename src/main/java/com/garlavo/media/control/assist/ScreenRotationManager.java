/*
 * Works out once whether the device's natural (rotation 0) screen shape is landscape or portrait,
 * from the default display's current rotation and width and height, and keeps that answer in one
 * process-wide instance. createInstance must run before getInstance, which throws until then, and
 * only the first createInstance builds anything. ScreenRotationObserver creates the instance
 * itself if needed, reads the natural shape once, and turns each proposed rotation from
 * WindowOrientationListener into one of four orientation constants for onScreenRotationChanged.
 */
package com.garlavo.media.control.assist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.garlavo.media.control.compat.DisplayCompat;

public final class ScreenRotationManager {

    private static final String TAG = "ScreenRotationManager";

    @SuppressLint ("StaticFieldLeak")
    private static ScreenRotationManager sInstance;

    private final int mNaturalOrientation;

    private ScreenRotationManager(Context context) {
        // The display is read only here, so the result reflects the rotation and size at first
        // creation and is never recomputed.
        Display display = getWindowManager(context.getApplicationContext()).getDefaultDisplay();
        int rotation = display.getRotation();
        // For example, a 1080x1920 size at ROTATION_0 gives portrait, and the else branch below
        // keeps portrait as the natural shape.
        int orientation = getScreenOrientation(display);
        // display orientation:
        // 1: portrait_natural
        // 2: landscape_natural

        int naturalOrientation;
        // A quarter turn swaps the axes, so the natural shape is the opposite of the current one.
        // A portrait-sized screen at ROTATION_90 comes from a landscape-natural device.
        if (rotation == Surface.ROTATION_90 ||
                rotation == Surface.ROTATION_270) {
            // rotate orientation.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // landscape_rotate.
                naturalOrientation = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                // portrait_rotate.
                naturalOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        } else {
            // no rotate.
            naturalOrientation = orientation;
        }
        // Assigned before the log lines below because isNaturalLandscape reads this field.
        mNaturalOrientation = naturalOrientation;
        StringBuilder builder = new StringBuilder();
        builder.append("natural orientation: ");
        builder.append(isNaturalLandscape() ? "land" : "prot");
        builder.append(", rotation: ");
        builder.append(rotation);
        builder.append(", orientation: ");
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            builder.append("land");
        } else {
            builder.append("port");
        }
        Log.d(TAG, builder.toString());
    }

    /**
     * Later calls are ignored even with a different context, so the first caller's display decides
     * the result.
     */
    public static void createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenRotationManager(context);
        }
    }

    public static ScreenRotationManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please create an instance first.");
        }
        return sInstance;
    }

    /**
     * Only a strictly wider size counts as landscape, so a square size reports portrait.
     */
    private static final int getScreenOrientation(Display display) {
        Point point = DisplayCompat.getSize(display, new Point());
        return (point.x > point.y) ?
                Configuration.ORIENTATION_LANDSCAPE :
                Configuration.ORIENTATION_PORTRAIT;
    }

    public int getNaturalOrientation() {
        return mNaturalOrientation;
    }

    public boolean isNaturalLandscape() {
        return mNaturalOrientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static abstract class ScreenRotationObserver extends WindowOrientationListener {

        /**
         * UNSPECIFIED is returned for any rotation outside the four Surface constants and is never
         * passed to subclasses.
         */
        public static final int UNSPECIFIED       = -1;
        public static final int PORTRAIT          = 1;
        public static final int PORTRAIT_REVERSED = 2;
        public static final int LANDSCAPE         = 3;
        public static final int LANDSCAPE_REVERSED= 4;

        private final boolean mNaturalLandscape;

        public ScreenRotationObserver(Context context) {
            this(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        /**
         * The rate is handed to WindowOrientationListener as its sensor rate. createInstance runs
         * first so getInstance here cannot throw, and the natural shape is cached for the
         * observer's lifetime.
         */
        public ScreenRotationObserver(Context context, int rate) {
            super(context, rate);
            ScreenRotationManager.createInstance(context);
            mNaturalLandscape = ScreenRotationManager.getInstance().isNaturalLandscape();
        }

        /**
         * Natural is true for a landscape-natural device. A portrait-natural device at ROTATION_90
         * gives LANDSCAPE, and a landscape-natural device at ROTATION_0 gives LANDSCAPE.
         */
        private static int generateRotation(int rotation, boolean natural) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    return natural ? LANDSCAPE         : PORTRAIT;
                case Surface.ROTATION_90:
                    return natural ? PORTRAIT          : LANDSCAPE;
                case Surface.ROTATION_180:
                    return natural ? LANDSCAPE_REVERSED: PORTRAIT_REVERSED;
                case Surface.ROTATION_270:
                    return natural ? PORTRAIT          : LANDSCAPE;
            }
            return UNSPECIFIED;
        }

        @Override
        public void onProposedRotationChanged(int rotation) {
            rotation = generateRotation(rotation, mNaturalLandscape);
            // Dropping UNSPECIFIED means subclasses only ever see one of the four orientation
            // constants.
            if (rotation != UNSPECIFIED) {
                onScreenRotationChanged(rotation);
            }
        }

        public abstract void onScreenRotationChanged(int rotation);

    }

}
