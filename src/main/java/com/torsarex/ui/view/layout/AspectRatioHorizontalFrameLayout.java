/*
 * Frame layout whose width follows its height. When the aspect ratio is positive, whether it came
 * from the XML attribute at construction or from the setter, measuring forces the width to height
 * times ratio and passes both sizes as exact to the normal frame measure; otherwise it measures
 * like a plain FrameLayout.
 */
package com.torsarex.ui.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torsarex.R;

public class AspectRatioHorizontalFrameLayout extends FrameLayout {
    private float aspectRatio;

    public AspectRatioHorizontalFrameLayout(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public AspectRatioHorizontalFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AspectRatioHorizontalFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OverlayImageView, 0, 0);
        try {
            // Reads the float at index 0 of the OverlayImageView styleable; a missing attribute or
            // null attrs leaves the ratio at 0, which turns fixed-ratio measuring off.
            aspectRatio = typedArray.getFloat(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * The new ratio is only used at the next measure pass.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The cast truncates: height 301 with ratio 1.5 gives 451.5, so the width is 451. The
            // height size is used whatever its mode, so a size of 0 gives a width of 0.
            int width = (int) (height * aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
