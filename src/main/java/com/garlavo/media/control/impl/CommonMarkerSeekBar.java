/*
 * A seek bar that draws a list of markers over its track and remembers the last seek state. On
 * every draw, the base bar is painted first, then each marker through a MarkDrawer from the mark
 * factory, then the thumb again on top of the markers. Adding, removing, replacing or clearing
 * markers resets the factory and requests a layout. The factory is a DefaultMarkFactory for this
 * bar, created on first use, unless one is set.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.assist.DefaultMarkFactory;
import com.garlavo.media.control.assist.NLPlayerSeekBarMarker;

import java.util.ArrayList;
import java.util.List;

public class CommonMarkerSeekBar extends CommonSeekBar implements IMarkView {
    private MarkFactory mMarkFactory;
    /**
     * Null or empty means no markers, and both drawMarks and drawThumb then do nothing.
     */
    private List<NLPlayerSeekBarMarker> mMarkList;
    private VideoController.SeekState mSeekState;
    /**
     * Kept because SeekBar.getThumb exists only from API 16. Older versions read the thumb from
     * this field.
     */
    private Drawable mThumb;

    public CommonMarkerSeekBar(Context context) {
        super(context);
        initStyle(context, null, 0);
    }

    public CommonMarkerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        initStyle(context, attrs, 0);
    }

    public CommonMarkerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStyle(context, attrs, defStyle);
    }

    @Override
    public void addMark(NLPlayerSeekBarMarker mark) {
        if (mark == null) {
            return;
        }
        if (mMarkList == null) {
            mMarkList = new ArrayList<NLPlayerSeekBarMarker>();
        }
        // Duplicates, judged by equals, are not added again, but the factory is still reset and a
        // layout requested.
        if (!mMarkList.contains(mark)) {
            mMarkList.add(mark);
        }
        getMarkFactory().reset();
        requestLayout();
    }

    @Override
    public void clearMarkList() {
        if (mMarkList == null) {
            return;
        }
        mMarkList.clear();
        mMarkList = null;
        getMarkFactory().reset();
        requestLayout();
    }

    protected void drawMarks(Canvas canvas) {
        if (mMarkList == null || mMarkList.isEmpty()) {
            return;
        }

        // Drawers draw in coordinates inside the padding, and restoreToCount removes this
        // translation even if a drawer leaves extra saves.
        int count = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < mMarkList.size(); i++) {
            // Markers for which the factory returns no drawer are skipped.
            MarkDrawer markDrawer = getMarkFactory().getMarkDrawer(mMarkList.get(i));
            if (markDrawer != null) {
                markDrawer.draw(canvas);
            }
        }
        canvas.restoreToCount(count);
    }

    void drawThumb(Canvas canvas) {
        if (mMarkList == null || mMarkList.isEmpty()) {
            return;
        }

        // Drawn again after the markers, shifted left by the thumb offset, so markers never cover
        // the thumb. Without markers, the base bar's own thumb is enough.
        Drawable d = getMyThumb();
        if (d != null) {
            int count = canvas.save();
            canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
            d.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    public long getCurrentPosition() {
        // Both getters return 0 until the first onStateChanged call.
        return mSeekState == null ? 0 : mSeekState.position;
    }

    public long getDuration() {
        return mSeekState == null ? 0 : mSeekState.duration;
    }

    public MarkFactory getMarkFactory() {
        if (mMarkFactory == null) {
            mMarkFactory = new DefaultMarkFactory(this);
        }
        return mMarkFactory;
    }

    public Drawable getMyThumb() {
        return Build.VERSION.SDK_INT >= 16 ? super.getThumb() : mThumb;
    }

    public VideoController.SeekState getSeekState() {
        return mSeekState;
    }

    protected void initStyle(Context context, AttributeSet attrs, int defStyle) {
        // Nothing.
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMarks(canvas);
        drawThumb(canvas);
    }

    @Override
    public void onStateChanged(VideoController.SeekState seekState) {
        // Stored before super runs, so the new position and duration are already readable while
        // the base class handles the state.
        mSeekState = seekState;
        super.onStateChanged(seekState);
    }

    @Override
    public void removeMark(NLPlayerSeekBarMarker mark) {
        if (mMarkList == null || mark == null || !mMarkList.contains(mark)) {
            return;
        }
        mMarkList.remove(mark);
        getMarkFactory().reset();
        requestLayout();
    }

    public void seekBy(float percentage) {
        // Moves by a fraction of max, truncated toward zero. With max 1000, progress 300 and 0.25,
        // the result is 550; a negative fraction moves back.
        setProgress(getProgress() + (int) (getMax() * percentage));
    }

    public void seekTo(float percentage) {
        // With max 1000, 0.5 gives 500.
        setProgress((int) (getMax() * percentage));
    }

    @Override
    public void setMarkFactory(MarkFactory factory) {
        // The new factory is not reset and no redraw is requested; it is used on the next draw.
        mMarkFactory = factory;
    }

    @Override
    public void setMarkList(List<NLPlayerSeekBarMarker> markList) {
        // The caller's list is kept, not copied, so addMark, removeMark and clearMarkList later
        // change that same list.
        mMarkList = markList;
        getMarkFactory().reset();
        requestLayout();
    }

    @Override
    public void setThumb(Drawable thumb) {
        mThumb = thumb;
        super.setThumb(thumb);
    }

    public interface MarkDrawer {
        void draw(Canvas canvas);

        int getHeight();

        int getWidth();
    }

    public interface MarkFactory {
        MarkDrawer getMarkDrawer(NLPlayerSeekBarMarker mark);

        void reset();
    }
}
