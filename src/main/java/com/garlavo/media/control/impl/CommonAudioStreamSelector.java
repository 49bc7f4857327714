/*
 * Shows the available audio streams as a list inherited from CommonListSelector and reports the
 * stream the user picks. onAudioStreamsLoaded can pass the incoming list through a filter, then
 * stores it together with the current stream id. When either of these changed, it selects the
 * matching row and refreshes the list. Row titles come from a format string applied to a stream's
 * id and name, or else from its name, falling back to its language. The view is disabled at
 * construction.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.core.DataType;

import java.util.Iterator;
import java.util.List;

public class CommonAudioStreamSelector
        extends CommonListSelector
        implements VideoController.AudioStreamSelector {

    private List<DataType.IdLanguage> mAudioStreams;
    private int mId;
    private VideoController.AudioStreamSelector.OnAudioStreamChangeListener mOnAudioStreamChangeListener;
    private String mTitleFormat;
    private OnAudioStreamsFilter mAudioFilter;

    public CommonAudioStreamSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonAudioStreamSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonAudioStreamSelector, 0, 0);
        final String format = typedArray.getString(R.styleable.M_CommonAudioStreamSelector_m_titleFormat);
        // Only the presence of the attribute matters here; the format string itself is read from
        // PlayerTextProvider under the given key.
        if (format != null) {
            mTitleFormat = PlayerTextProvider.getString(getContext(), "nl.player.selectoraudiostreamtitleformat");
        }
        typedArray.recycle();
    }

    private void initialize(Context context, AttributeSet attrs) {
        initStyleable(context, attrs);
        setEnabled(false);
    }

    protected DataType.IdLanguage findAudioStream(int position) {
        // List.get throws for a position outside the list; a null list yields null.
        return mAudioStreams == null ? null : mAudioStreams.get(position);
    }

    /**
     * Returns the index of the first stream with this id. It returns 0 for a null list, and the
     * list size when no id matches: for ids [3, 5], id 5 gives 1 and id 9 gives 2.
     */
    protected int findPosition(int id) {
        int i = 0;
        if (mAudioStreams == null) return i;
        for (final Iterator<DataType.IdLanguage> iterator = mAudioStreams.iterator(); iterator.hasNext(); i++) {
            if (iterator.next().id == id) break;
        }
        return i;
    }

    @Override
    protected int getCount() {
        return mAudioStreams != null ? mAudioStreams.size() : 0;
    }

    @Override
    protected CharSequence getDescription(int position) {
        return null;
    }

    @Override
    protected CharSequence getTitle(int position) {
        final DataType.IdLanguage audioStream = findAudioStream(position);
        if (mTitleFormat != null) {
            // The format receives the id as its first argument and the name as its second.
            return String.format(mTitleFormat, audioStream.id, audioStream.name);
        }
        final String title = audioStream.name;
        // A null or empty name falls back to the stream's language.
        return TextUtils.isEmpty(title) ? audioStream.language : title;
    }

    @Override
    public void onAudioStreamsLoaded(List<DataType.IdLanguage> audioStreams, int currentId) {
        // Filtering happens before the reference comparison below, so a filter that returns a new
        // list makes every call count as a change.
        if (mAudioFilter != null && audioStreams != null) {
            audioStreams = mAudioFilter.onFilter(audioStreams);
        }
        boolean dataChanged = false;
        // Compares references, not contents; an equal but distinct list still triggers a refresh.
        if (mAudioStreams != audioStreams) {
            mAudioStreams = audioStreams;
            dataChanged = true;
        }
        if (mId != currentId) {
            mId = currentId;
            dataChanged = true;
        }
        if (dataChanged) {
            // The selection is set before notifying, so the refreshed list already marks the
            // current stream.
            setSelection(findPosition(currentId));
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        setSelection(position);
        notifyDataSetChanged();
        // The listener is only told about a position that maps to a loaded stream.
        if (mAudioStreams != null) {
            final DataType.IdLanguage audioStream = findAudioStream(position);
            if (audioStream != null) {
                mOnAudioStreamChangeListener.onAudioStreamSelected(audioStream);
            }
        }
    }

    @Override
    public void onReset() {
        // Drops the list but keeps the id, so a later load with the same id still refreshes
        // because the list reference changes from null.
        onAudioStreamsLoaded(null, mId);
    }

    public void setAudioStreamsFilter(OnAudioStreamsFilter filter) {
        mAudioFilter = filter;
    }

    @Override
    public void setOnAudioStreamChangeListener(VideoController.AudioStreamSelector.OnAudioStreamChangeListener listener) {
        this.mOnAudioStreamChangeListener = listener;
    }

    public void setTitleFormat(String format) {
        // Passing null restores the name and language fallback in getTitle.
        this.mTitleFormat = format;
        notifyDataSetChanged();
    }

    public interface OnAudioStreamsFilter {

        List<DataType.IdLanguage> onFilter(List<DataType.IdLanguage> audioStreams);

    }

}
