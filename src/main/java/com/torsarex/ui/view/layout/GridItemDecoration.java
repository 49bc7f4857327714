/*
 * Adds spacing around grid cells laid out by a GridLayoutManager, doubling it at the outer columns
 * so edge margins match the gaps between cells.
 */
package com.torsarex.ui.view.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanSize, spacing;

    public GridItemDecoration(int spanSize, int spacing) {
        this.spanSize = spanSize;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) parent.getChildViewHolder(view).itemView.getLayoutParams();
        outRect.top = spacing;
        outRect.bottom = spacing;
        // Cells spanning the full width get only vertical spacing.
        if (lp.getSpanSize() >= spanSize) {
            return;
        }
        // this will give all grid items equal margins
        outRect.right = spacing;
        outRect.left = spacing;

        // Example with 3 spans and spacing 8: the first column gets left 16 and right 8, the last
        // gets left 8 and right 16, and neighbours add up to 16 between cells.
        outRect.left = lp.getSpanIndex() == 0 ? spacing * 2 : spacing;
        if (lp.getSpanIndex() == spanSize - 1 || lp.getSpanIndex() + lp.getSpanSize() == spanSize) {
            outRect.right = spacing * 2;
        } else {
            outRect.right = spacing;
        }
    }

}
