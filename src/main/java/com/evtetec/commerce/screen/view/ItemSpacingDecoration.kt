/*
 * Gives each RecyclerView item a gap of height below it, and the first item the same gap above
 * unless header is true; the last item skips its bottom gap only when it contains the
 * ViewIds.noBottomSpacing view.
 */
package com.evtetec.commerce.screen.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resources.ViewIds

class ItemSpacingDecoration(
    private val height: Int,
    private val header: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0 && !header) {
            outRect.top = height
        }

        val adapter = parent.adapter
        // With no adapter, size is 0, so size - 1 is -1 and no item is treated as last.
        val size = adapter?.itemCount ?: 0
        // The last item gets no bottom spacing when it contains the marker view
        if (parent.getChildAdapterPosition(view) != size -1 || view.findViewById<View>(ViewIds.noBottomSpacing) == null) {
            outRect.bottom = height
        }
    }
}
