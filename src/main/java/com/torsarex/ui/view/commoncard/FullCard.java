/*
 * A ConstraintLayout that switches the card's inner layout between portrait and landscape
 * constraint sets when the device configuration changes, animating the change. onFinishInflate
 * must have run first, because it finds the inner feed_entry view and reads whether the device is
 * a tablet. onConfigurationChanged then loads both constraint sets lazily from their layouts and
 * reuses them on later changes.
 */
package com.torsarex.ui.view.commoncard;

import android.content.Context;
import android.content.res.Configuration;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torsarex.R;

public class FullCard extends ConstraintLayout {

    private ConstraintSet portraitConstraints;
    private ConstraintSet landscapeConstraints;
    private ConstraintLayout root;
    private boolean isTablet;

    public FullCard(Context context) {
        this(context, null);
    }

    public FullCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The sets are cloned from layout resources on the first configuration change only and
        // kept for later changes.
        if (portraitConstraints == null) {
            portraitConstraints = new ConstraintSet();
            portraitConstraints.clone(getContext(), R.layout.item_full_card);
        }

        if (landscapeConstraints == null) {
            landscapeConstraints = new ConstraintSet();
            landscapeConstraints.clone(getContext(), R.layout.item_full_card_landscape);
        }

        // Starting the delayed transition before applying constraints lets the framework animate
        // from the old positions to the new ones.
        TransitionManager.beginDelayedTransition(root);
        ViewGroup.LayoutParams layout = getLayoutParams();
        // Landscape always fills the parent's height; portrait wraps content on tablets and fills
        // the parent on phones.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeConstraints.applyTo(root);
            layout.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            portraitConstraints.applyTo(root);
            layout.height = isTablet ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }

        root.setLayoutParams(layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        root = findViewById(R.id.feed_entry);
        isTablet = getContext().getResources().getBoolean(R.bool.isTablet);
    }
}
