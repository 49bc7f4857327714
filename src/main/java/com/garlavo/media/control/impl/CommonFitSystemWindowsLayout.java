/*
 * Makes a frame layout that can take its padding from the system window insets instead of from
 * callers. With mFitSystemUi set, fitSystemWindows copies the insets into padding and returns
 * false so they are not consumed, and outside setPadding calls are dropped. While attached, the
 * layout registers with the nearest enclosing VideoView for full-screen system UI callbacks, and
 * zeroes its padding when that mode is disabled.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.garlavo.media.control.VideoView;

public class CommonFitSystemWindowsLayout extends FrameLayout {
    private boolean mFitSystemUi;

    public CommonFitSystemWindowsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CommonFitSystemWindowsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public CommonFitSystemWindowsLayout(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Checks the view itself first, then walks up its parents. Returns null once a parent is not a
     * ViewGroup, such as the view root, or when there is no parent.
     */
    private static VideoView findAncestralVideoView(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        ViewParent parent = view.getParent();
        return !(parent instanceof ViewGroup) ? null : findAncestralVideoView((ViewGroup) parent);
    }

    private void initialize(Context context) {
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (mFitSystemUi) {
            // Calls super.setPadding because this class's own setPadding drops calls while
            // fitting.
            super.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return false;
        }
        return super.fitSystemWindows(insets);
    }

    public boolean isFitSystemUi() {
        return mFitSystemUi;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VideoView video = findAncestralVideoView(this);
        if (video != null) {
            video.addFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Looks up the ancestor again instead of keeping a reference, so removal goes to whichever
        // VideoView encloses the view at detach time.
        VideoView video = findAncestralVideoView(this);
        if (video != null) {
            video.removeFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
        }
    }

    public void setFitSystemUi(boolean fitSystemUi) {
        // Changing the flag neither reapplies the insets nor clears padding already set.
        mFitSystemUi = fitSystemUi;
    }

    // While fitting the system UI, padding is controlled by the window insets only
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (!mFitSystemUi) {
            super.setPadding(left, top, right, bottom);
        }
    }

    private final VideoView.FullScreenSystemUiCallbacks mFullScreenSystemUiCallbacks = new VideoView.FullScreenSystemUiCallbacks() {
        @Override
        public void onFullScreenSystemUiShown() {
        }

        @Override
        public void onFullScreenSystemUiEnabled() {
        }

        @Override
        public void onFullScreenSystemUiHidden() {
        }

        @Override
        public void onFullScreenSystemUiDisabled() {
            if (mFitSystemUi) {
                // The outer-class super call bypasses the override that would drop this padding
                // while fitting.
                CommonFitSystemWindowsLayout.super.setPadding(0, 0, 0, 0);
            }
        }
    };
}
