/*
 * Adds spacing below the last adapter item of a RecyclerView only, leaving all other items with no
 * offset.
 */
package com.evtetec.articleviewernative.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomOffsetDecoration(private val bottomOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        //Only if the last item, padding the bottom
        val itemCount = state.itemCount
        // With 5 items, only position 4 gets the offset. An empty list skips the check.
        if (itemCount > 0 && parent.getChildAdapterPosition(view) == itemCount - 1) {
            // The indexed assignment calls Rect.set(left, top, right, bottom), so only the bottom
            // becomes non-zero.
            outRect[0, 0, 0] = bottomOffset
        } else {
            outRect[0, 0, 0] = 0
        }
    }
}
