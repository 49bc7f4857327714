package com.garlavo.media.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows subtitle cues, bottom-centred over the video. The player posts each cue with its start
 * time and duration; the cue is shown while the playback position lies inside it. Text style is
 * changed through {@link #getConfiguration()} and applied on commit().
 */
public class SubtitleRenderView extends View {

    public final static int TEXT_EDGE_NORMAL = 0;
    public final static int TEXT_EDGE_DROP_SHADOW = 1;
    public final static int TEXT_EDGE_OUTLINE = 2;
    public final static int TEXT_EDGE_DEPRESSED = 3;
    public final static int TEXT_EDGE_RAISED = 4;

    private final List<Cue> mCues = new ArrayList<>();
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private final SubtitleConfigurator mConfigurator = new SubtitleConfigurator(this);

    private String mText;
    private int mTextColor = Color.WHITE;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mTextEdge = TEXT_EDGE_DROP_SHADOW;
    private float mTextSize;

    public SubtitleRenderView(Context context) {
        super(context);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        applyPaint();
    }

    public SubtitleConfigurator getConfiguration() {
        return mConfigurator;
    }

    /**
     * May be called from any thread.
     *
     * @param start    presentation time in milliseconds.
     * @param duration milliseconds; 0 or less keeps the cue until the next one starts.
     */
    public void postSubtitle(long start, long duration, String text) {
        synchronized (mCues) {
            mCues.add(new Cue(start, duration, text));
        }
    }

    public void reset() {
        synchronized (mCues) {
            mCues.clear();
        }
        setText(null);
    }

    public void updatePosition(long position) {
        Cue shown = null;
        synchronized (mCues) {
            for (int i = mCues.size() - 1; i >= 0; i--) {
                Cue cue = mCues.get(i);
                if (cue.duration > 0 && position >= cue.start + cue.duration) {
                    mCues.remove(i);
                } else if (position >= cue.start && (shown == null || cue.start > shown.start)) {
                    shown = cue;
                }
            }
            if (shown != null) {
                // Open-ended cues end where a later one begins.
                for (int i = mCues.size() - 1; i >= 0; i--) {
                    Cue cue = mCues.get(i);
                    if (cue != shown && cue.duration <= 0 && cue.start < shown.start) {
                        mCues.remove(i);
                    }
                }
            }
        }
        setText(shown != null ? shown.text : null);
    }

    private void setText(final String text) {
        if (TextUtils.equals(text, mText)) {
            return;
        }
        mText = text;
        postInvalidate();
    }

    void onConfigurationChanged(SubtitleConfigurator configurator) {
        mTextColor = configurator.textColor;
        mBackgroundColor = configurator.backgroundColor;
        mTextEdge = configurator.textEdge;
        if (configurator.textSize > 0) {
            mTextSize = configurator.textSize;
        }
        if (configurator.typeface != null) {
            mPaint.setTypeface(configurator.typeface);
        }
        applyPaint();
        postInvalidate();
    }

    private void applyPaint() {
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        mBackgroundPaint.setColor(mBackgroundColor);
        float radius = mTextSize / 10f;
        switch (mTextEdge) {
            case TEXT_EDGE_DROP_SHADOW:
                mPaint.setShadowLayer(radius, radius / 2, radius / 2, Color.BLACK);
                break;
            case TEXT_EDGE_DEPRESSED:
                mPaint.setShadowLayer(radius / 2, -radius / 3, -radius / 3, Color.BLACK);
                break;
            case TEXT_EDGE_RAISED:
                mPaint.setShadowLayer(radius / 2, radius / 3, radius / 3, Color.BLACK);
                break;
            default:
                mPaint.clearShadowLayer();
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final String text = mText;
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (TextUtils.isEmpty(text) || width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(text, mPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        float top = getHeight() - getPaddingBottom() - layout.getHeight() - mTextSize / 2;
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        if (Color.alpha(mBackgroundColor) != 0) {
            for (int line = 0; line < layout.getLineCount(); line++) {
                canvas.drawRect(layout.getLineLeft(line) - mTextSize / 4, layout.getLineTop(line),
                        layout.getLineRight(line) + mTextSize / 4, layout.getLineBottom(line), mBackgroundPaint);
            }
        }
        if (mTextEdge == TEXT_EDGE_OUTLINE) {
            int color = mPaint.getColor();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mTextSize / 8f);
            mPaint.setColor(Color.BLACK);
            layout.draw(canvas);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    private static final class Cue {
        final long start;
        final long duration;
        final String text;

        Cue(long start, long duration, String text) {
            this.start = start;
            this.duration = duration;
            this.text = text;
        }
    }

    /**
     * Collects style changes for the view; nothing changes on screen until commit().
     */
    public static final class SubtitleConfigurator {
        private final SubtitleRenderView mRender;

        int textColor = Color.WHITE;
        int backgroundColor = Color.TRANSPARENT;
        int textEdge = TEXT_EDGE_DROP_SHADOW;
        float textSize;
        Typeface typeface;

        SubtitleConfigurator(SubtitleRenderView render) {
            mRender = render;
        }

        public void commit() {
            if (mRender != null) {
                mRender.onConfigurationChanged(this);
            }
        }

        public SubtitleConfigurator setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public SubtitleConfigurator setTextColor(int color) {
            textColor = color;
            return this;
        }

        /**
         * @param edge one of the TEXT_EDGE_ constants.
         */
        public SubtitleConfigurator setTextEdge(int edge) {
            textEdge = edge;
            return this;
        }

        /**
         * @param size text size in pixels.
         */
        public SubtitleConfigurator setTextSize(float size) {
            textSize = size;
            return this;
        }

        public SubtitleConfigurator setTextTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }
    }
}
