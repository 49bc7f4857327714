/*
 * A base selector that shows subclass-supplied items in a popup ListView and writes the selected
 * item's title and description into its own child views. Subclasses provide the count, titles and
 * descriptions, and then call notifyDataSetChanged or notifyDataSetInvalidated. Either call runs
 * onDataSetChanged, which caches the count, clamps the selection and refreshes the selector text,
 * and then notifies the one shared adapter. The adapter builds rows from a configured layout, or a
 * plain text row when none is set. A row click passes the position to onItemClick. Every resource
 * id uses -1 for "not set".
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.garlavo.media.R;

abstract public class CommonListSelector extends CommonBaseSelector {
    /**
     * Cached item count, read by the adapter instead of calling getCount() directly. It stays 0
     * until the first notify call, so new data appears only after one.
     */
    private int mCount;
    /**
     * -1 means nothing is selected.
     */
    private int mSelection;
    private int mTitleId;
    private int mDescriptionId;
    private int mItemsLayout;
    private int mItemsTitleId;
    private int mItemsDescriptionId;
    /**
     * Comes from XML or the setter, and stays -1 when neither sets it.
     */
    private int mItemsMaximumVisibleCount;

    protected LayoutInflater mLayoutInflater;

    private CommonListAdapter mAdapter;
    private OnListItemClickListener mOnListItemClickListener;

    /**
     * True only while setItemsLayout notifies the adapter, so that getView builds fresh rows
     * instead of reusing rows inflated from the old layout.
     */
    private boolean mChangingLayout;

    private ListView mListView;

    public CommonListSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonListSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    abstract protected CharSequence getTitle(int pos);

    abstract protected CharSequence getDescription(int pos);

    abstract protected int getCount();

    public void setItemsMaximumVisibleCount(int maximumVisibleCount) {
        mItemsMaximumVisibleCount = maximumVisibleCount;
    }

    private CommonListAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommonListAdapter();
        }
        return mAdapter;
    }

    private OnListItemClickListener getOnItemClickListener() {
        if (mOnListItemClickListener == null) {
            mOnListItemClickListener = new OnListItemClickListener();
        }
        return mOnListItemClickListener;
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonListSelector, 0, 0);
        mTitleId = typedArray.getResourceId(R.styleable.M_CommonListSelector_m_titleId, mTitleId);
        mDescriptionId = typedArray.getResourceId(R.styleable.M_CommonListSelector_m_descriptionId, mDescriptionId);

        mItemsLayout = typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsLayout, mItemsLayout);
        mItemsTitleId = typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsTitleId, mItemsTitleId);
        mItemsDescriptionId = typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsDescriptionId, mItemsDescriptionId);
        mItemsMaximumVisibleCount = typedArray.getInt(R.styleable.M_CommonListSelector_m_itemsMaximumVisibleCount, mItemsMaximumVisibleCount);
        typedArray.recycle();

        // Row ids that are still unset fall back to the selector's own ids, so a row layout can
        // reuse them. This runs only when attributes are given; the one-argument constructor
        // leaves both row ids at -1.
        if (mItemsTitleId == -1) {
            mItemsTitleId = mTitleId;
        }
        if (mItemsDescriptionId == -1) {
            mItemsDescriptionId = mDescriptionId;
        }
    }

    /**
     * All ids are set to -1 first, so every attribute missing from XML keeps the value "unset"
     * through getResourceId's default.
     */
    private void initialize(Context context, AttributeSet attrs) {
        mSelection = -1;
        mTitleId = -1;
        mDescriptionId = -1;
        mItemsLayout = -1;
        mItemsTitleId = -1;
        mItemsDescriptionId = -1;
        mItemsMaximumVisibleCount = -1;
        mLayoutInflater = LayoutInflater.from(context);
        initStyleable(context, attrs);
    }

    /**
     * An id of -1 is skipped, and a found view that is not a TextView is left alone, so
     * getTitle/getDescription run only for text views that resolve.
     */
    private void update(View view, int titleId, int descriptionId, int pos) {
        if (titleId != -1) {
            View v = view.findViewById(titleId);
            if (v instanceof TextView) {
                ((TextView) v).setText(getTitle(pos));
            }
        }
        if (descriptionId != -1) {
            View v = view.findViewById(descriptionId);
            if (v instanceof TextView) {
                ((TextView) v).setText(getDescription(pos));
            }
        }
    }

    private void updateSelector() {
        int selection = getSelection();
        // No position to show when there is no selection, or when it is out of range, for example
        // selection 5 with mCount 3. The selector text then stays as it was.
        if (selection >= 0 && selection < mCount) {
            updateSelector(selection);
        }
    }

    protected View createItem(ViewGroup parent) {
        // Both -1 (unset) and 0 fall through to the plain text row.
        if (mItemsLayout > 0) {
            return mLayoutInflater.inflate(mItemsLayout, parent, false);
        } else {
            return new SimpleItemLayout(getContext());
        }
    }

    public void setIds(int titleId, int descriptionId) {
        mTitleId = titleId;
        mDescriptionId = descriptionId;
        // Only the selector text is refreshed. Row ids that were copied from these ids at
        // inflation are not updated.
        updateSelector();
    }

    public void setItemsLayout(int itemsLayout) {
        mItemsLayout = itemsLayout;
        // The flag is reset in finally, so an exception during notification cannot leave getView
        // rebuilding every row from then on.
        mChangingLayout = true;
        try {
            getAdapter().notifyDataSetChanged();
        } finally {
            mChangingLayout = false;
        }
        // Setting the adapter again drops recycled rows, so rows are rebuilt from the new layout.
        if (mListView != null) {
            mListView.setAdapter(getAdapter());
        }
    }

    public void setItemsIds(int titleId, int descriptionId) {
        mItemsTitleId = titleId;
        mItemsDescriptionId = descriptionId;
        getAdapter().notifyDataSetInvalidated();
    }

    public void setSelection(int selection) {
        // Not clamped or shown here. It takes effect on rows as they rebind and on the selector
        // text at the next notify call.
        mSelection = selection;
    }

    public int getSelection() {
        return mSelection;
    }

    public void notifyDataSetChanged() {
        onDataSetChanged();
        getAdapter().notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated() {
        onDataSetChanged();
        getAdapter().notifyDataSetInvalidated();
    }

    @Override
    protected View createPopupContent() {
        // onPopupContentChanged requires a ListView, so an override of this method must also
        // return one.
        return new ListView(getContext());
    }

    @Override
    protected void onPopupContentChanged(View newContent) {
        super.onPopupContentChanged(newContent);
        if (newContent instanceof ListView) {
            ListView listView = (ListView) newContent;
            // Kept so that setItemsLayout can reattach the adapter.
            mListView = listView;
            listView.setAdapter(getAdapter());
            listView.setOnItemClickListener(getOnItemClickListener());
        } else {
            throw new IllegalStateException("Content must extents list view.");
        }
    }

    protected void onDataSetChanged() {
        // A negative count becomes 0, and the selection is only lowered. For example, selection 7
        // with count 5 becomes 4, with count 0 it becomes -1, and -1 stays -1.
        mCount = Math.max(getCount(), 0);
        mSelection = Math.min(mSelection, mCount - 1);
        updateSelector();
    }

    protected void updateSelector(int pos) {
        update(this, mTitleId, mDescriptionId, pos);
    }

    protected void updateItem(View view, int pos) {
        // Plain rows join title and description and are not Checkable, so they show no selected
        // state.
        if (view instanceof SimpleItemLayout) {
            CharSequence title = getTitle(pos);
            CharSequence description = getDescription(pos);
            ((SimpleItemLayout) view).update(title, description);
        } else {
            // Row layouts that implement Checkable appear checked when they are at the current
            // selection.
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(pos == getSelection());
            }
            update(view, mItemsTitleId, mItemsDescriptionId, pos);
        }
    }

    /**
     * The selection is not changed here. Subclasses override this to act on pos, and can call
     * super to close the popup.
     */
    protected void onItemClick(int pos) {
        dismissPopup();
    }

    private class CommonListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            // Row data is never fetched through getItem; updateItem asks getTitle/getDescription
            // by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused unless setItemsLayout is in progress.
            if (convertView == null || mChangingLayout) {
                convertView = createItem(parent);
            }
            updateItem(convertView, position);
            return convertView;
        }
    }

    private class OnListItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            CommonListSelector.this.onItemClick(pos);
        }
    }

    private static class SimpleItemLayout extends TextView {
        SimpleItemLayout(Context context) {
            super(context);
        }

        /**
         * For example, title "Auto" with description "720p" shows "Auto 720p". A null title shows
         * the description alone.
         */
        void update(CharSequence title, CharSequence description) {
            if (title != null) {
                setText(title);
                if (description != null) {
                    append(" ");
                    append(description);
                }
            } else {
                setText(description);
            }
        }
    }
}
