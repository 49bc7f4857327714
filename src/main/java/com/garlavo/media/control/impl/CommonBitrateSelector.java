/*
 * Presents the bitrates reported by the player as a pickable list whose first entry is always an
 * automatic choice, and reports the user's pick through a listener. Each load first passes through
 * applyDisplayMode, which either keeps the list as given or collapses it to one entry per
 * resolution with a height label. It then passes through the optional filter, replaces mBitrates
 * and moves the selection to the reported id. Position 0 is the automatic entry and position n
 * maps to mBitrates index n - 1, a rule shared by findBitrate, findPosition, getCount, getTitle
 * and getDescription. The display mode, reverse flag and filter take effect only on the next load.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Common implementation of {@link VideoController.BitrateSelector}.
 *
 * @see CommonListSelector
 */
public class CommonBitrateSelector extends CommonListSelector implements VideoController.BitrateSelector {

    /**
     * Orders bitrates ascending and puts null entries first by treating them as Integer.MIN_VALUE;
     * explicit comparisons are used because subtracting MIN_VALUE from a positive bitrate would
     * overflow.
     */
    private static final Comparator<DataType.IdBitrate> BITRATE_COMPARATOR = new Comparator<DataType.IdBitrate>() {
        @Override
        public int compare(DataType.IdBitrate lhs, DataType.IdBitrate rhs) {
            int lhsBitrate = lhs != null ? lhs.bitrate : Integer.MIN_VALUE;
            int rhsBitrate = rhs != null ? rhs.bitrate : Integer.MIN_VALUE;
            return lhsBitrate < rhsBitrate ? -1 : (lhsBitrate == rhsBitrate ? 0 : 1);
        }
    };

    /**
     * Bitrates shown after position 0, or null when nothing is loaded, in which case the list has
     * no rows at all.
     */
    private List<DataType.IdBitrate> mBitrates;
    /**
     * Last id passed to onBitrateLoaded; it is kept to detect changes and reused by onReset.
     */
    private int mId;
    private CharSequence mSuffix;
    private CharSequence mAutoTitle;
    private CharSequence mAutoSuffix;
    /**
     * 0 shows every bitrate as delivered; any other value groups the bitrates by resolution.
     */
    private int mDisplayMode = 0;
    private boolean mReverse = false;


    private OnBitrateChangeListener mOnBitrateChangeListener;
    private BitrateFilter mBitrateFilter;

    public CommonBitrateSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonBitrateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Turns a "WxH" string into a height label: "1280x720" gives "720P", while "3840x2160" gives
     * "UHD" because the height exceeds 1080. Returns null for empty input or input without an "x".
     */
    private String getAliasForResolution(String resolution) {
        if (TextUtils.isEmpty(resolution) || !resolution.contains("x")) {
            return null;
        }

        String[] info = resolution.split("x");
        try {
            // A non-numeric height skips the UHD check and is still labelled with its raw text
            // plus "P".
            if (Integer.parseInt(info[1]) > 1080) {
                return "UHD";
            }
        } catch (NumberFormatException e) {
        }

        return info[1] + "P";
    }

    /**
     * Initialize the attributes.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonBitrateSelector, 0, 0);
        CharSequence autoTitle = a.getText(R.styleable.M_CommonBitrateSelector_m_autoTitle);
        // Only the attribute's presence matters here; the title shown comes from the text
        // provider, not from the attribute value.
        if (autoTitle != null) {
            mAutoTitle = PlayerTextProvider.getString(getContext(), "nl.player.selectorbitrateauto");
        }
        CharSequence autoSuffix = a.getText(R.styleable.M_CommonBitrateSelector_m_autoSuffix);
        if (autoSuffix != null) {
            mAutoSuffix = autoSuffix;
        }
        CharSequence suffix = a.getText(R.styleable.M_CommonBitrateSelector_m_suffix);
        // As with the auto title, a present suffix attribute is replaced by the provider's string.
        if (suffix != null) {
            mSuffix = PlayerTextProvider.getString(getContext(), "nl.player.selectorbitratesuffix");
        }
        a.recycle();
    }

    /**
     * Initialize the view.
     *
     * @note initStyleable() will override the default value.
     */
    private void initialize(Context context, AttributeSet attrs) {
        // Defaults are set before styleable parsing so that attributes present in XML can replace
        // them.
        mAutoTitle = "Auto";
        mAutoSuffix = null;
        mSuffix = "kbps";
        initStyleable(context, attrs);
    }

    /**
     * Position 0 is reserved for the automatic entry.
     */
    protected static boolean isAuto(int position) {
        return position == 0;
    }

    protected List<DataType.IdBitrate> applyDisplayMode(List<DataType.IdBitrate> source) {
        if (source == null) {
            return null;
        }

        // Mode 0 reverses the caller's list in place rather than a copy, so the caller also sees
        // the new order.
        if (mDisplayMode == 0) {
            if (mReverse) {
                Collections.reverse(source);
            }
            return source;
        }

        // Keeps one entry per resolution, the one with the highest bitrate: entries at 1280x720
        // with 1500000 and 2500000 leave only the 2500000 one. The label is written onto each
        // source item as it is visited.
        HashMap<String, DataType.IdBitrate> map = new HashMap<String, DataType.IdBitrate>(source.size() + 4);
        for (DataType.IdBitrate bitrate : source) {
            bitrate.alias = getAliasForResolution(bitrate.resolution);
            DataType.IdBitrate item = map.get(bitrate.resolution);
            if (item == null) {
                map.put(bitrate.resolution, bitrate);
            } else {
                if (item.bitrate < bitrate.bitrate) {
                    map.put(bitrate.resolution, bitrate);
                }
            }
        }

        List<DataType.IdBitrate> result = new ArrayList<DataType.IdBitrate>(map.values());
        // HashMap iteration order is unspecified, so the surviving entries are sorted ascending by
        // bitrate before the optional reverse.
        Collections.sort(result, BITRATE_COMPARATOR);

        if (mReverse) {
            Collections.reverse(result);
        }

        return result;
    }

    protected DataType.IdBitrate findBitrate(int position) {
        if (mBitrates == null) {
            return null;
        }
        // Position 1 maps to index 0; position 0 returns the shared automatic constant.
        return position == 0 ? BITRATE_AUTO : mBitrates.get(position - 1);
    }

    protected int findPosition(int id) {
        // An id of -1 stands for the automatic entry.
        if (id == -1) {
            return 0;
        }

        if (mBitrates == null) {
            return 0;
        }

        // The counter is incremented before the test, so it already includes the automatic offset;
        // if no id matches, the loop ends with the list size, which is the last position.
        int i = 0;
        for (DataType.IdBitrate bitrate : mBitrates) {
            i++;
            if (bitrate.id == id) {
                return i;
            }
        }
        return i;
    }

    @Override
    protected int getCount() {
        // One extra row is counted for the automatic entry.
        return mBitrates != null ? mBitrates.size() + 1 : 0;
    }

    @Override
    protected CharSequence getDescription(int position) {
        if (isAuto(position)) {
            return mAutoSuffix;
        } else {
            DataType.IdBitrate b = findBitrate(position);
            // A labelled entry such as "720P" gets an empty description; an unlabelled one gets
            // the bitrate suffix, for example "kbps".
            return TextUtils.isEmpty(b.alias) ? mSuffix : "";
        }
    }

    @Override
    protected CharSequence getTitle(int position) {
        if (isAuto(position)) {
            return mAutoTitle;
        } else {
            DataType.IdBitrate b = findBitrate(position);
            // Bitrates are divided by 1000 for display, so 2500000 shows as "2500".
            return TextUtils.isEmpty(b.alias) ? String.valueOf(b.bitrate / 1000) : b.alias;
        }
    }

    @Override
    public void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int id) {
        bitrates = applyDisplayMode(bitrates);

        List<DataType.IdBitrate> list = null;
        if (bitrates != null) {
            list = new ArrayList<DataType.IdBitrate>(bitrates.size());
            // The filter keeps an entry only when onFilter returns true.
            if (mBitrateFilter != null) {
                for (DataType.IdBitrate bitrate : bitrates) {
                    if (mBitrateFilter.onFilter(bitrate)) {
                        list.add(bitrate);
                    }
                }
            } else {
                list.addAll(bitrates);
            }
        }

        boolean changed = false;
        // A new list is built on every non-null load, so this comparison reports no change only
        // when both the old and the new list are null.
        if (mBitrates != list) {
            mBitrates = list;
            changed = true;
        }

        if (mId != id) {
            mId = id;
            changed = true;
        }

        if (changed) {
            setBitrate(id);
        }
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Selection and redraw happen before the listener runs, so the listener sees the updated
        // view state.
        setSelection(position);
        notifyDataSetChanged();
        if (mOnBitrateChangeListener != null) {
            DataType.IdBitrate bitrate = findBitrate(position);
            if (bitrate != null) {
                // Position 0 delivers the automatic constant, which lets the listener tell the
                // automatic choice apart from a fixed bitrate.
                mOnBitrateChangeListener.onBitrateSelected(bitrate);
            }
        }
    }

    @Override
    public void onReset() {
        // Clearing the list with the current id normally still counts as a change, so setBitrate
        // runs and, with no list, selects position 0.
        onBitrateLoaded(null, mId);
    }

    @Override
    public void setBitrate(int id) {
        setSelection(findPosition(id));
        notifyDataSetChanged();
    }

    @Override
    public void setBitrateDisplayMode(int mode, boolean reverse) {
        // The values are only stored; the current list is not rebuilt until the next
        // onBitrateLoaded.
        mDisplayMode = mode;
        mReverse = reverse;
    }

    @Override
    public void setBitrateFilter(BitrateFilter filter) {
        mBitrateFilter = filter;
    }

    @Override
    public void setOnBitrateChangeListener(OnBitrateChangeListener l) {
        mOnBitrateChangeListener = l;
    }
}
