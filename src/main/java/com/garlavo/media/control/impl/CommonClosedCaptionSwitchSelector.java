/*
 * Makes an image button act as an on/off switch for closed captions, keeping track of whether
 * captions are available and which channel is active. Player events arrive through
 * onClosedCaptionDetected, onClosedCaptionSwitched and onReset. A click toggles between channel 0
 * and channel 1: it tells the change listener first, then updates its own state. Every state
 * change passes through resetClosedCaption, which hands isChecked() to VideoController.setChecked.
 * The internal click handler sits on the button itself, and a listener set from outside is only
 * stored and called after it, so outside code cannot replace the toggle.
 */
package com.garlavo.media.control.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

@SuppressLint("AppCompatCustomView")
public class CommonClosedCaptionSwitchSelector extends ImageButton implements VideoController.ClosedCaptionSelector {
    private View.OnClickListener mClickListener;
    private boolean mHasClosedCaption;
    /**
     * Selected caption channel; any value above 0 counts as checked, and 0 means off.
     */
    private int mChannel;
    private VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener mOnClosedCaptionChangeListener;

    public CommonClosedCaptionSwitchSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonClosedCaptionSwitchSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * Order matters because ColorStateList uses the first state set that matches. The empty set
     * must come last as the catch-all, so every state other than disabled or pressed gets the
     * given color.
     */
    private ColorStateList getOnSwitchColorStateList(Context context, int color) {
        int[][] states = new int[3][];
        states[0] = TintHelper.DISABLED_STATE_SET;
        states[1] = TintHelper.PRESSED_STATE_SET;
        states[2] = TintHelper.EMPTY_STATE_SET;
        int[] colors = new int[3];
        colors[0] = ContextCompat.getColor(context,R.color.m_closed_caption_switch_disabled_tint_color);
        colors[1] = ContextCompat.getColor(context,R.color.m_closed_caption_switch_pressed_tint_color);
        colors[2] = color;
        return new ColorStateList(states, colors);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Installs the toggle handler on the superclass directly, because the overridden
        // setOnClickListener only stores outside listeners.
        super.setOnClickListener(mOnClickListener);
        TypedArray t = context.obtainStyledAttributes(attrs, new int[] {R.attr.colorControlActivated});
        // Builds the level-list icon only when no src drawable was given, so a drawable set in
        // layout XML is kept. The literal color is used when the theme lacks
        // colorControlActivated.
        if (getDrawable() == null)
            tintSrc(context, t.getColor(0, Color.parseColor("#e6003e")));
        t.recycle();
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mHasClosedCaption && mOnClosedCaptionChangeListener != null) {
                // Toggle between off (0) and the first channel (1)
                final int channel = isChecked() ? 0 : 1;
                // The listener hears the new channel before local state changes. For example, with
                // mChannel 2, isChecked() is true, so the click sends 0 and the switch turns off;
                // with 0 it sends 1.
                mOnClosedCaptionChangeListener.onClosedCaptionSelected(channel);
                resetClosedCaption(true, channel);
            }
            // The outside listener runs on every click, even when captions are unavailable or no
            // change listener is set.
            if (mClickListener != null)
                mClickListener.onClick(v);
        }
    };

    protected boolean isChecked() {
        return mChannel > 0;
    }

    @Override
    public void onClosedCaptionDetected(int channel) {
        resetClosedCaption(true, channel);
    }

    @Override
    public void onClosedCaptionSwitched(int channel) {
        // Keeps the current availability flag and replaces only the channel.
        resetClosedCaption(mHasClosedCaption, channel);
    }

    @Override
    public void onReset() {
        // Marks captions unavailable but keeps the last channel, so the checked look stays while
        // clicks stop toggling.
        resetClosedCaption(false, mChannel);
    }

    @Override
    public void setOnClosedCaptionChangeListener(VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener
            onClosedCaptionChangeListener) {
        this.mOnClosedCaptionChangeListener = onClosedCaptionChangeListener;
    }

    @Override
    public void setOnSelectorChangeListener(VideoController.Selector.OnSelectorChangeListener onSelectorChangeListener) {
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Stored rather than installed, so the internal toggle handler stays attached and runs
        // first.
        this.mClickListener = l;
    }

    protected void resetClosedCaption(boolean hasClosedCaption, int channel) {
        this.mHasClosedCaption = hasClosedCaption;
        this.mChannel = channel;
        VideoController.setChecked(this, isChecked());
    }

    // Level 0 draws the "off" state, level 1 the "on" state tinted with the activated color
    private void tintSrc(Context context, int activatedColor) {
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        levelListDrawable.addLevel(0, 0, TintHelper.tintDrawable(ContextCompat.getDrawable(context, R.drawable.m_closed_caption_switch),
                AppCompatResources.getColorStateList(context, R.color.m_closed_caption_switch_tint_colors)));
        levelListDrawable.addLevel(1, 1, TintHelper.tintDrawable(ContextCompat.getDrawable(context, R.drawable.m_closed_caption_switch),
                getOnSwitchColorStateList(context, activatedColor)));
        setImageDrawable(levelListDrawable);
    }
}
