/*
 * Item decoration that hands each child's offsets to the span lookup given at construction.
 */
package com.torsarex.ui.view.layout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsarex.util.SpannedGridLayoutManager;

public class LayoutCellDividerDecoration extends RecyclerView.ItemDecoration {
    private SpannedGridLayoutManager.GridSpanLookup spanLookup;

    public LayoutCellDividerDecoration(SpannedGridLayoutManager.GridSpanLookup spanLookup) {
        this.spanLookup = spanLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position is the view's index among the currently attached children, not its adapter
        // position, and is -1 if the view is not a child; GridSpanLookupBase ignores it.
        spanLookup.getItemOffsets(parent.indexOfChild(view), outRect, view);
    }
}
