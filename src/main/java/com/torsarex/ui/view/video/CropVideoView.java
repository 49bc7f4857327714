package com.torsarex.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Measures the video view so that it keeps the aspect ratio of the video.
 */
public class CropVideoView extends MutedVideoView {

    public CropVideoView(Context context) {
        super(context);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CropVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        // Until both video dimensions are known and positive, the getDefaultSize results are kept.
        // This check also keeps the divisions below from dividing by zero.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                if (mVideoWidth * height < width * mVideoHeight) {
                    // Cross-multiplying compares the two aspect ratios in integers. Here the view
                    // is relatively wider than the video, so the width shrinks. Example: a
                    // 1920x1080 video in 1000x400 gives width 400*1920/1080 = 711.
                    width = height * mVideoWidth / mVideoHeight;
                } else if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio if possible
                height = width * mVideoHeight / mVideoWidth;
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect ratio if possible
                width = height * mVideoWidth / mVideoHeight;
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                int w = mVideoWidth;
                int h = mVideoHeight;
                // The height cap applies first. The width cap then recomputes h from the capped w,
                // so the result fits both limits and keeps the ratio.
                if (heightSpecMode == MeasureSpec.AT_MOST && h > height) {
                    // too tall, decrease both width and height
                    h = height;
                    w = h * mVideoWidth / mVideoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && w > width) {
                    // too wide, decrease both width and height
                    w = width;
                    h = w * mVideoHeight / mVideoWidth;
                }
                width = w;
                height = h;
            }
        }

        setMeasuredDimension(width, height);
    }
}
