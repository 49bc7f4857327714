/*
 * ConstraintLayout used as a carousel item that, on each configuration change, resizes itself to
 * the carousel dimensions and switches between portrait and landscape constraints with an animated
 * transition.
 */
package com.torsarex.ui.view.social;

import android.content.Context;
import android.content.res.Configuration;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.util.AttributeSet;

import com.torsarex.R;

public class SocialPhoto extends ConstraintLayout {
    /**
     * Both sets are cloned from their layouts on the first configuration change and reused after
     * that.
     */
    private ConstraintSet portraitConstraints;
    private ConstraintSet landscapeConstraints;

    public SocialPhoto(Context context) {
        // Constructors chain down to the three-argument form, with null attributes and default
        // style 0.
        this(context, null);
    }

    public SocialPhoto(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialPhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Inflate and store ConstraintSets
        if (portraitConstraints == null) {
            portraitConstraints = new ConstraintSet();
            portraitConstraints.clone(getContext(), R.layout.item_social_carousel);
        }

        if (landscapeConstraints == null) {
            landscapeConstraints = new ConstraintSet();
            landscapeConstraints.clone(getContext(), R.layout.item_social_carousel_landscape);
        }

        // Started before the size and constraint changes so that both are animated together.
        TransitionManager.beginDelayedTransition(this);

        // Resize the item to the carousel dimensions
        RecyclerView.LayoutParams parentLayoutParams = (RecyclerView.LayoutParams) getLayoutParams();
        parentLayoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.social_carousel_height);
        parentLayoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.social_carousel_width);
        // Reassigning the layout params requests a new layout with the new size.
        setLayoutParams(parentLayoutParams);

        // Any orientation other than landscape, including undefined, falls back to the portrait
        // constraints.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeConstraints.applyTo(this);
        } else {
            portraitConstraints.applyTo(this);
        }
    }
}
