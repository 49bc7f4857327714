/*
 * Merges closed captions and subtitle tracks into one list where only one choice is active. An off
 * entry is always at position 0, a captions entry sits at position 1 once captions are detected,
 * and one entry per subtitle track follows. mSelectedItem remembers the choice by type and, for
 * subtitles, by id, so each rebuild in buildItems can restore the highlighted row through
 * findSelection even when positions shift. Every player callback updates state, rebuilds mContents
 * and redraws. A click switches off the other kind of text and reports the chosen one to the
 * matching listener.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.core.DataType;

import java.util.ArrayList;
import java.util.List;

public class CommonCCSubtitleSelector extends CommonListSelector implements VideoController.ClosedCaptionSelector, VideoController.SubtitleSelector {

    private static final int CLOSED_CAPTION_CHANNEL_ON = 1;

    /**
     * Id sent with the off entry when subtitles are turned off.
     */
    private static final int SUBTITLE_ID_OFF = 0;

    private List<DataType.IdLanguage> mSubtitles;
    private boolean mHasClosedCaption;
    /**
     * Rows currently shown; the list is replaced as a whole on each rebuild and indexed directly
     * by position.
     */
    private List<SelectedItem> mContents = new ArrayList<SelectedItem>();
    /**
     * Built during field initialization, after the superclass constructor has run, using the
     * view's resources for the localized titles.
     */
    private final SelectedItem ITEM_OFF = SelectedItem.createOFF(getResources());
    private final SelectedItem ITEM_CC = SelectedItem.createCC(getResources());
    private OnClosedCaptionChangeListener mOnClosedCaptionChangeListener;
    private OnSubtitleChangeListener mOnSubtitleChangeListener;
    /**
     * The current choice, whether made by the user or reported by the player; it is kept apart
     * from the list so it survives rebuilds.
     */
    private SelectedItem mSelectedItem;

    private List<SelectedItem> buildItems() {
        List<SelectedItem> items = new ArrayList<SelectedItem>();
        items.add(ITEM_OFF);

        if (mHasClosedCaption) {
            items.add(ITEM_CC);
        }

        if (mSubtitles != null && !mSubtitles.isEmpty()) {
            SelectedItem item;
            for (DataType.IdLanguage subtitle : mSubtitles) {
                // Titles come from getSubtitleName with the track's index in mSubtitles, which
                // feeds the numbered fallback.
                item = new SelectedItem(TYPE_SUBTITLE, getSubtitleName(subtitle, mSubtitles.indexOf(subtitle)));
                item.id = subtitle.id;
                items.add(item);
            }
        }

        mContents = items;

        // Must run after mContents is replaced, because findSelection searches the new rows.
        findSelection();
        return items;
    }

    private void clearCC() {
        // Channel 0 switches captions off. Both listeners must be set before any click, because
        // they are called without a null check.
        mOnClosedCaptionChangeListener.onClosedCaptionSelected(0);
    }

    private void clearSubtitle() {
        String off = PlayerTextProvider.getString(getContext(), "nl.player.subtitlesoff");
        // The localized off text is passed twice, together with SUBTITLE_ID_OFF.
        mOnSubtitleChangeListener.onSubtitleSelected(new DataType.IdLanguage(SUBTITLE_ID_OFF, off, off));
    }

    private void findSelection() {
        // Falls back to the "off" item when the selection is not available.
        int position = 0;
        if (mSelectedItem == null || mSelectedItem.type == TYPE_OFF) {
            position = 0;
        } else if (mSelectedItem.type == TYPE_CC) {
            // A captions choice maps to row 1 only while captions exist; otherwise the selection
            // falls back to row 0.
            if (mHasClosedCaption) {
                position = 1;
            }
        } else if (mSelectedItem.type == TYPE_SUBTITLE) {

            // A subtitle is matched by id, so it keeps its highlight after a reload that reorders
            // tracks; an id no longer present leaves row 0.
            for (SelectedItem item : mContents) {
                if (item.type == TYPE_SUBTITLE && item.id == mSelectedItem.id) {
                    position = mContents.indexOf(item);
                    break;
                }
            }
        }
        setSelection(position);
    }

    private DataType.IdLanguage findSubtitle(int id) {
        if (mSubtitles == null || mSubtitles.isEmpty()) {
            return null;
        }

        for (DataType.IdLanguage v : mSubtitles) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    private String getSubtitleName(DataType.IdLanguage l, int i) {
        String s = l.name;
        if (TextUtils.isEmpty(s)) {
            s = l.language;
            if (TextUtils.isEmpty(s)) {
                // A track with neither a name nor a language is numbered from 1, so the third such
                // track becomes "Track 3".
                s = String.format("Track %s", i + 1);
            }
        }
        return s;
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Starts with an off-type entry, so the first rebuild highlights row 0.
        mSelectedItem = new SelectedItem(TYPE_OFF, null);
    }

    private void resetClosedCaption(boolean has, int channel) {
        mHasClosedCaption = has;

        // Any positive channel counts as captions on and takes over the selection; a zero or
        // negative channel clears only a captions selection and leaves a subtitle choice alone.
        if (channel > 0) {
            mSelectedItem = ITEM_CC;
        } else {
            if (mSelectedItem != null && mSelectedItem.type == TYPE_CC) {
                mSelectedItem = ITEM_OFF;
            }
        }
    }

    private void resetSubtitles(List<DataType.IdLanguage> subtitles, int id) {
        mSubtitles = subtitles;

        // An id that matches no loaded track leaves the previous choice unchanged; a negative id
        // clears only a subtitle choice.
        if (id >= 0) {
            DataType.IdLanguage subtitle = findSubtitle(id);
            if (subtitle != null) {
                mSelectedItem = SelectedItem.createSubtitle(subtitle, getSubtitleName(subtitle, mSubtitles.indexOf(subtitle)));
            }
        } else {
            if (mSelectedItem != null && mSelectedItem.type == TYPE_SUBTITLE) {
                mSelectedItem = ITEM_OFF;
            }
        }
    }

    @Override
    protected int getCount() {
        // Empty until the first rebuild, then at least one row for the off entry.
        return mContents.size();
    }

    @Override
    protected CharSequence getDescription(int position) {
        return null;
    }

    @Override
    protected CharSequence getTitle(int position) {
        SelectedItem item = mContents.get(position);
        return item != null ? item.title : null;
    }

    @Override
    public void onClosedCaptionDetected(int channel) {
        resetClosedCaption(true, channel);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onClosedCaptionSwitched(int channel) {
        // The availability flag is kept; only the active channel changes.
        resetClosedCaption(mHasClosedCaption, channel);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);

        SelectedItem item = mContents.get(position);
        if (item == null) {
            return;
        }

        // Stored before the listeners run, so later rebuilds restore this row.
        mSelectedItem = item;

        // Each branch switches off the kind of text not chosen before it reports the chosen one.
        if (item.type == TYPE_OFF) {
            clearCC();
            clearSubtitle();
        } else if (item.type == TYPE_CC) {
            clearSubtitle();
            mOnClosedCaptionChangeListener.onClosedCaptionSelected(1);
        } else if (item.type == TYPE_SUBTITLE) {
            clearCC();
            mOnSubtitleChangeListener.onSubtitleSelected(findSubtitle(item.id));
        }

        setSelection(position);
        notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        resetClosedCaption(false, 0);
        // With a null list, findSubtitle finds nothing for id 0, so a subtitle choice stays in
        // mSelectedItem while the rebuilt list, which has no subtitle rows, highlights row 0.
        resetSubtitles(null, SUBTITLE_ID_OFF);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onSubtitlesLoaded(List<DataType.IdLanguage> subtitles, int id) {
        resetSubtitles(subtitles, id);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void setOnClosedCaptionChangeListener(OnClosedCaptionChangeListener l) {
        mOnClosedCaptionChangeListener = l;
    }

    @Override
    public void setOnSubtitleChangeListener(OnSubtitleChangeListener l) {
        mOnSubtitleChangeListener = l;
    }

    public CommonCCSubtitleSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonCCSubtitleSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private static final int TYPE_OFF = 0;
    private static final int TYPE_CC = 1;
    private static final int TYPE_SUBTITLE = 2;

    /**
     * One row of the merged list; id is set only for subtitle rows, where it holds the track id.
     */
    private static class SelectedItem {
        int type;
        int id;
        String title;

        private SelectedItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        static SelectedItem createOFF(Resources resources) {
            return new SelectedItem(TYPE_OFF,
                    PlayerTextProvider.getString(resources, "nl.player.subtitlesoff"));
        }

        static SelectedItem createCC(Resources resources) {
            return new SelectedItem(TYPE_CC,
                    PlayerTextProvider.getString(resources, "nl.player.closedcaptionname"));
        }

        /**
         * Copies only the track id; the caller supplies the title.
         */
        static SelectedItem createSubtitle(DataType.IdLanguage subtitle, String title) {
            SelectedItem item = new SelectedItem(TYPE_SUBTITLE, title);
            item.id = subtitle.id;
            return item;
        }
    }
}
