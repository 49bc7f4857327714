/*
 * Configures a video view's fullscreen behaviour from XML attributes and can defer an initial
 * switch to fullscreen until the view is attached. The constructors call initialize, which clears
 * the pending flag and then reads the styled attributes into the superclass setters.
 * onAttachedToWindow applies the pending request once. Any explicit setFullScreen call or
 * fullscreen-change callback clears the flag, so a later attach does not override a state the app
 * already chose.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoView;

public class CommonVideoView extends VideoView {

    /**
     * Pending "enter fullscreen on attach" request, consumed and cleared by onAttachedToWindow.
     */
    private boolean mInitializeFullScreen;

    public CommonVideoView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * With no attributes (the single-argument constructor), every superclass fullscreen setting
     * keeps its default.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonVideoView, 0, 0);

        // The fallback is the current value, which initialize has just set to false.
        mInitializeFullScreen = a.getBoolean(R.styleable.M_CommonVideoView_m_fullScreen, mInitializeFullScreen);

        // Only applied when present, so the superclass default survives an absent attribute.
        if (a.hasValue(R.styleable.M_CommonVideoView_m_fullScreenOnLandscape)) {
            setFullScreenOnLandscape(a.getBoolean(R.styleable.M_CommonVideoView_m_fullScreenOnLandscape, false));
        }

        // Unlike the landscape option, this is always applied once attributes exist, so an absent
        // value sets false.
        setFullScreenSystemUiSupported(a.getBoolean(R.styleable.M_CommonVideoView_m_fullScreenSystemUiSupported, false));

        int orientation = a.getInt(R.styleable.M_CommonVideoView_m_fullScreenOrientation, 0);
        // Maps the enum index to an orientation, e.g. 2 gives SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // and 0 passes -1; any other value leaves the orientation unchanged.
        switch (orientation) {
            case 0:
                setFullScreenOrientation(-1);
                break;

            case 1:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;

            case 2:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;

            case 3:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;

            case 4:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
        a.recycle();
    }

    private void initialize(Context context, AttributeSet attrs) {
        mInitializeFullScreen = false;
        initStyleable(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared before setFullScreen so the request fires once, not on every re-attach.
        if (mInitializeFullScreen) {
            mInitializeFullScreen = false;
            setFullScreen(true);
        }
    }

    @Override
    protected void onFullScreenChanged(boolean fullscreen) {
        mInitializeFullScreen = false;
        super.onFullScreenChanged(fullscreen);
    }

    @Override
    public void setFullScreen(boolean fullscreen) {
        mInitializeFullScreen = false;
        super.setFullScreen(fullscreen);
    }

    /**
     * Only read in onAttachedToWindow, so a value set after attachment takes effect on the next
     * attach.
     */
    public void setInitializeFullScreen(boolean initializeFullScreen) {
        mInitializeFullScreen = initializeFullScreen;
    }
}
