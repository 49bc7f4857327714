/*
 * Base span lookup for a six-column spanned grid whose row count depends on the orientation the
 * layout manager passes in. Subclasses supply only the portrait row count and per-position span
 * info, and all cells share margins taken from dimension resources.
 */
package com.torsarex.ui.view.layout;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import com.torsarex.R;
import com.torsarex.util.SpannedGridLayoutManager;

public abstract class GridSpanLookupBase implements SpannedGridLayoutManager.GridSpanLookup {

    /**
     * Stays portrait until setOrientation is called; any other value, including undefined, counts
     * as landscape.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    abstract protected int totalRowsPortrait();

    @Override
    public int totalRows() {
        return isPortrait() ? totalRowsPortrait() : totalRowsLandscape();
    }

    @Override
    public int totalColumns() {
        return 6;
    }

    protected int totalRowsLandscape() {
        return 3;
    }

    protected int getOrientation() {
        return orientation;
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    protected boolean isPortrait() {
        return getOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    protected int getDefaultColumnMargin(View view) {
        return view.getResources().getDimensionPixelSize(R.dimen.layout_column_margin);
    }

    protected int getDefaultRowMargin(View view) {
        return view.getResources().getDimensionPixelSize(R.dimen.layout_row_margin);
    }

    @Override
    public void getItemOffsets(int position, Rect outRect, View view) {
        int columnMargin = getDefaultColumnMargin(view);
        // Column margin on both sides and row margin below only, so an 8 px column margin leaves
        // neighbouring cells 16 px apart.
        outRect.set(columnMargin, 0, columnMargin, getDefaultRowMargin(view));
    }

}
