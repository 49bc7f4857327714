/*
 * Makes a linear-layout control bar that shows and hides itself with optional animations, and
 * appears only when it is both supported and requested visible. Two kinds of state interact:
 * mShowing records what show or hide last asked for, while isShowable combines mSupported and
 * mRequestedVisible. The view becomes visible only when both allow it. updateState compares
 * showability before and after a change and calls onShowableChanged to apply the difference.
 * mFirst forces the first show or hide call to run whatever mShowing holds.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonControlBar extends LinearLayout implements VideoController.ControlBar {
    /**
     * True until the first show or hide call; while true, updateState only stores flags, so
     * visibility set in XML is left alone.
     */
    private boolean mFirst;
    private Animation mHideAnimation;
    private boolean mRequestedVisible;
    private Animation mShowAnimation;
    private boolean mShowing;
    /**
     * Animate flag of the last show call, replayed when the bar becomes showable again.
     */
    private boolean mShowingAnimation;
    private boolean mSupported;
    private boolean mTempBlockAnimationEndListener;

    public CommonControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonControlBar(Context context) {
        super(context);
        initialize(context, null);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray t = context.obtainStyledAttributes(
                attrs, R.styleable.M_CommonControlBar, 0, 0);
        // When the attribute is absent, the default of true set in initialize remains.
        mSupported = t.getBoolean(R.styleable.M_CommonControlBar_m_supported, mSupported);
        int showAnimation = t.getResourceId(R.styleable.M_CommonControlBar_m_showAnimation, -1);
        if (showAnimation != -1) {
            setShowAnimation(showAnimation);
        }
        // The same variable is reused to hold the hide animation resource id.
        showAnimation = t.getResourceId(R.styleable.M_CommonControlBar_m_hideAnimation, -1);
        if (showAnimation != -1) {
            setHideAnimation(showAnimation);
        }
        t.recycle();
    }

    private void initialize(Context context, AttributeSet attrs) {
        mFirst = true;
        mSupported = true;
        mRequestedVisible = true;
        initStyleable(context, attrs);
        setClickable(true);
        setAnimationCacheEnabled(false);

        // mFirst is still true, so this only stores values; no show or hide runs during
        // construction.
        updateState(mSupported, mRequestedVisible);
    }

    // Clears the running animation without letting the hide listener react to it
    private void tryClearAnimation() {
        mTempBlockAnimationEndListener = true;
        try {
            // clearAnimation can end a running hide animation and fire onAnimationEnd. The flag
            // stops that callback from setting the view GONE just before a new show, and finally
            // restores it even if clearing throws.
            clearAnimation();
        } finally {
            mTempBlockAnimationEndListener = false;
        }
    }

    private boolean tryStartAnimation(Animation animation, boolean animate) {
        if (animate && animation != null) {
            // Resets a reused Animation instance so it plays from its start.
            animation.reset();
            startAnimation(animation);
            return true;
        }
        return false;
    }

    private void updateState(boolean supported, boolean requestedVisible) {
        final boolean showable = isShowable();
        mSupported = supported;
        mRequestedVisible = requestedVisible;
        final boolean currentShowable = isShowable();
        // Example: with supported and visible both true, setRequestedVisible(false) changes
        // showable from true to false, so onShowableChanged(false) hides the bar without
        // animation.
        if (currentShowable != showable && !mFirst) {
            onShowableChanged(currentShowable);
        }
    }

    @Override
    public void hide(boolean animate) {
        boolean first = mFirst;
        // Repeated hides are ignored, but the first call always runs so the initial state is
        // applied.
        if (!first && !mShowing) {
            return;
        }
        mFirst = false;
        mShowing = false;
        // A first hide never animates.
        onHide(animate && !first);
    }

    @Override
    public boolean isShowable() {
        return mSupported && mRequestedVisible;
    }

    @Override
    public boolean isSupported() {
        return mSupported;
    }

    protected void onHide(boolean animate) {
        tryClearAnimation();
        // When not showable, the bar goes GONE at once. Otherwise GONE waits for the hide
        // animation's end listener, or is applied now if there is no animation or animate is
        // false.
        if (!isShowable() || !tryStartAnimation(mHideAnimation, animate)) {
            setVisibility(View.GONE);
        }
    }

    protected void onShow(boolean animate) {
        tryClearAnimation();
        setVisibility(VISIBLE);
        tryStartAnimation(mShowAnimation, animate);
    }

    protected void onShowableChanged(boolean showable) {
        if (showable) {
            // Becoming showable reveals the bar only if a show was requested.
            if (mShowing) {
                onShow(mShowingAnimation);
            }
        } else {
            onHide(false);
        }
    }

    public void setHideAnimation(int hideAnimationId) {
        setHideAnimation(AnimationUtils.loadAnimation(getContext(), hideAnimationId));
    }

    public void setHideAnimation(Animation hideAnimation) {
        mHideAnimation = hideAnimation;
        if (hideAnimation != null) {
            // Only the hide animation gets the end listener; the end of a show animation needs no
            // handling.
            hideAnimation.setAnimationListener(mHideAnimationListener);
        }
    }

    @Override
    public void setRequestedVisible(boolean requestedVisible) {
        if (mRequestedVisible != requestedVisible) {
            updateState(mSupported, requestedVisible);
        }
    }

    public void setShowAnimation(int showAnimationId) {
        setShowAnimation(AnimationUtils.loadAnimation(getContext(), showAnimationId));
    }

    public void setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
    }

    @Override
    public void setSupported(boolean supported) {
        if (mSupported != supported) {
            updateState(supported, mRequestedVisible);
        }
    }

    @Override
    public void show(boolean animate) {
        // Stored before the check, so even a repeated show updates the choice used for later
        // showability changes.
        mShowingAnimation = animate;
        if (mFirst || !mShowing) {
            mFirst = false;
            mShowing = true;
            // When not showable, mShowing still records the request, and the bar appears later
            // through onShowableChanged.
            if (isShowable()) {
                onShow(animate);
            }
        }
    }

    private final Animation.AnimationListener mHideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // If show was called before the hide animation ended, the bar stays visible.
            if (!mTempBlockAnimationEndListener && !mShowing) {
                setVisibility(View.GONE);
            }
        }
    };
}
