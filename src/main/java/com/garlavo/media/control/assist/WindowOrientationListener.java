package com.garlavo.media.control.assist;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Proposes a screen rotation (one of the Surface.ROTATION_ constants) from the device's tilt, in
 * the manner of the platform's window orientation listener: a new rotation is proposed only once
 * the device is turned well past the midpoint between two rotations, so it does not flicker near
 * 45 degrees.
 */
public abstract class WindowOrientationListener {

    /**
     * Degrees past the 45 degree midpoint needed before the proposal changes.
     */
    private static final int HYSTERESIS = 15;

    private final OrientationEventListener mListener;
    private int mProposedRotation = -1;

    public WindowOrientationListener(Context context, int rate) {
        mListener = new OrientationEventListener(context, rate) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rotation = proposeRotation(orientation, mProposedRotation);
                if (rotation != mProposedRotation) {
                    mProposedRotation = rotation;
                    onProposedRotationChanged(rotation);
                }
            }
        };
    }

    /**
     * The device turned clockwise by orientation degrees needs the screen turned back by the same
     * amount: 90 degrees means ROTATION_270, 270 degrees ROTATION_90.
     */
    private static int proposeRotation(int orientation, int current) {
        if (current >= 0) {
            int centre = rotationToDegrees(current);
            int delta = Math.abs(orientation - centre);
            delta = Math.min(delta, 360 - delta);
            if (delta < 45 + HYSTERESIS) {
                return current;
            }
        }
        int quadrant = ((orientation + 45) / 90) % 4;
        switch (quadrant) {
            case 1:
                return Surface.ROTATION_270;
            case 2:
                return Surface.ROTATION_180;
            case 3:
                return Surface.ROTATION_90;
            default:
                return Surface.ROTATION_0;
        }
    }

    private static int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_270:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_90:
                return 270;
            default:
                return 0;
        }
    }

    public void enable() {
        if (mListener.canDetectOrientation()) {
            mListener.enable();
        }
    }

    public void disable() {
        mListener.disable();
        mProposedRotation = -1;
    }

    public abstract void onProposedRotationChanged(int rotation);
}
