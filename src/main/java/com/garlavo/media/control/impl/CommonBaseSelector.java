/*
 * A LinearLayout that acts as a button and opens a PopupWindow, with its checked state showing
 * whether the popup is open. A click on the button (this view, or the child named by m_buttonId)
 * shows the popup. If it appears, the selector becomes checked and the listener gets
 * onStartSelecting; dismissal unchecks it and sends onFinishSelecting. Popup content comes from a
 * layout resource, a given view, or createPopupContent on first show. The checked state is pushed
 * to Checkable children and the drawable state, and an orientation change dismisses the popup.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

/**
 * A selector view with a customizable button and a content popup.
 */
public abstract class CommonBaseSelector extends LinearLayout implements Checkable, VideoController.Selector {

    /**
     * Merged into the drawable state while checked, so background selectors can style the open
     * state.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    /**
     * A non-positive width, which makes showPopup use the selector's own width.
     */
    private static final int MATCH_TARGET = ViewGroup.LayoutParams.MATCH_PARENT;

    private View mButton;
    private int mButtonId;
    private boolean mChecked;
    private OnSelectorChangeListener mOnSelectorChangeListener;
    private View mPopupContent;
    private int mPopupContentResource;
    private PopupWindow mPopupWindow;
    private int mPopupWidth;
    private int mScreenOrientation;

    public CommonBaseSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonBaseSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Field initializers run right after super() returns, so both listeners exist before
     * initialize uses them.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The checked state and start notification happen only when content exists and the
            // popup was really shown.
            if (showPopup(mPopupWindow)) {
                setChecked(true);
                if (mOnSelectorChangeListener != null) {
                    mOnSelectorChangeListener.onStartSelecting(CommonBaseSelector.this);
                }
            }
        }
    };

    private final PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setChecked(false);
            if (mOnSelectorChangeListener != null) {
                mOnSelectorChangeListener.onFinishSelecting(CommonBaseSelector.this);
            }
        }
    };

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonBaseSelector, 0, 0);
        mButtonId = typedArray.getResourceId(R.styleable.M_CommonBaseSelector_m_buttonId, mButtonId);
        mPopupWidth = typedArray.getDimensionPixelSize(R.styleable.M_CommonBaseSelector_m_popupWindowWidth, mPopupWidth);

        // -1 marks the attribute as absent, so the popup keeps its default animation.
        final int popupAnimationStyle = typedArray.getResourceId(R.styleable.M_CommonBaseSelector_m_popupAnimationStyle, -1);
        if (popupAnimationStyle != -1) {
            setPopupAnimationStyle(popupAnimationStyle);
        }

        final Drawable popupBackground = typedArray.getDrawable(R.styleable.M_CommonBaseSelector_m_popupBackground);
        if (popupBackground != null) {
            setPopupBackground(popupBackground);
        }

        final int popupContentLayout = typedArray.getResourceId(R.styleable.M_CommonBaseSelector_m_popupContentLayout, -1);
        if (popupContentLayout != -1) {
            // Inflates the content at once, so the popup already has content before the first
            // click.
            setPopupContent(popupContentLayout);
        }

        typedArray.recycle();
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The popup must exist before initStyleable, because the style setters write straight into
        // it.
        mPopupWindow = createPopup(context, mOnDismissListener);
        mButtonId = -1;
        mPopupWidth = MATCH_TARGET;
        // Default button is this. It will be overridden when inflating views.
        mButton = this;
        initStyleable(context, attrs);
        // This listener stays on the selector itself even if onFinishInflate moves the button to a
        // child.
        mButton.setOnClickListener(mOnClickListener);
        // Records the starting orientation without firing onScreenOrientationChanged.
        setScreenOrientation(getResources().getConfiguration().orientation, true);
    }

    /**
     * Called when a child is added; syncs the child's checked state with this selector.
     *
     * @param child The adding view.
     */
    private void onAddingView(View child) throws IllegalStateException {
        // Keeps a newly added child in step with the selector's current checked state.
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(mChecked);
        }
    }

    private void setScreenOrientation(int orientation, boolean justForInitialization) {
        // mScreenOrientation starts at 0, so the first real orientation is always stored; repeats
        // of the same value are ignored.
        if (mScreenOrientation == orientation) return;
        mScreenOrientation = orientation;
        if (justForInitialization) return;
        onScreenOrientationChanged(orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The usual ViewGroup addView overloads end up here, so every child added that way is
        // synced before it is attached.
        onAddingView(child);
        super.addView(child, index, params);
    }

    protected PopupWindow createPopup(Context context, PopupWindow.OnDismissListener dismissListener) {
        PopupWindow window = new PopupWindow(context);
        // Only the height is fixed here; the width is set on each show in showPopup.
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key input such as back while it is open.
        window.setFocusable(true);
        window.setOnDismissListener(dismissListener);
        return window;
    }

    protected View createPopupContent() {
        // Subclasses can override this to build content lazily on the first show; null means there
        // is nothing to show.
        return null;
    }

    protected void dismissPopup() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public View getButton() {
        return mButton;
    }

    public View getPopupContent() {
        return mPopupContent;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setScreenOrientation(newConfig.orientation, false);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so the checked state can be merged without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mButtonId != -1) {
            // Falls back to this when the id matches no child.
            if ((mButton = findViewById(mButtonId)) == null) {
                mButton = this;
            }
            mButton.setOnClickListener(mOnClickListener);
        }
    }

    protected void onPopupContentChanged(View popupContent) {
        mPopupContent = popupContent;
        mPopupWindow.setContentView(popupContent);
    }

    protected void onScreenOrientationChanged(boolean landscape) {
        dismissPopup();
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips the work when the state is unchanged, so children and drawables are only touched
        // on a real change.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            for (int i = 0, size = getChildCount(); i < size; i++) {
                final View child = getChildAt(i);
                if (child instanceof Checkable) {
                    ((Checkable) child).setChecked(mChecked);
                }
            }
        }
    }

    @Override
    public void setOnSelectorChangeListener(VideoController.Selector.OnSelectorChangeListener listener) {
        mOnSelectorChangeListener = listener;
    }

    public void setPopupAnimationStyle(int animationStyle) {
        mPopupWindow.setAnimationStyle(animationStyle);
    }

    public void setPopupBackground(Drawable background) {
        mPopupWindow.setBackgroundDrawable(background);
    }

    public void setPopupContent(int popupContentResource) {
        // Setting the same resource again is ignored; 0 clears the content. Because the field
        // starts at 0, an initial call with 0 does nothing.
        if (mPopupContentResource == popupContentResource) return;
        mPopupContentResource = popupContentResource;
        View popupContent = null;
        if (popupContentResource != 0) {
            popupContent = LayoutInflater.from(getContext()).inflate(popupContentResource, null);
        }
        onPopupContentChanged(popupContent);
    }

    public void setPopupContent(View popupContent) {
        if (mPopupContent == popupContent) return;
        // Resets the stored resource, so a later call with the previous resource id inflates it
        // again.
        mPopupContentResource = 0;
        onPopupContentChanged(popupContent);
    }

    protected boolean showPopup(PopupWindow target) {
        View popupContent = mPopupContent;
        if (popupContent == null) {
            popupContent = createPopupContent();
            if (popupContent != null) {
                onPopupContentChanged(popupContent);
            }
        }
        // Returning false stops the click handler from checking the selector or notifying the
        // listener.
        if (popupContent == null) return false;

        // Calculate the position
        target.setWidth(mPopupWidth > 0 ? mPopupWidth : getWidth());
        int[] location = new int[2];
        getLocationOnScreen(location);
        // With BOTTOM gravity, y is measured up from the root's bottom edge. For a root 1920 px
        // high and a selector top at 1700, y is 220, so the popup's bottom sits at the selector's
        // top and the popup opens above it.
        target.showAtLocation(this, Gravity.BOTTOM | Gravity.LEFT, location[0], getRootView().getHeight() - location[1]);
        return true;
    }

    @Override
    public void toggle() {
        // Only flips the checked state; it neither shows nor dismisses the popup.
        setChecked(!mChecked);
    }

}
