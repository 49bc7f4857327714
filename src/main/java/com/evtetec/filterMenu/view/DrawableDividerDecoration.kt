/*
 * Paints an optional drawable as a horizontal divider under list rows, spanning the RecyclerView's
 * width between its left and right padding.
 */
package com.evtetec.filterMenu.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(
    private val divider: Drawable?,
) : RecyclerView.ItemDecoration() {

    // Draws the divider below every child except the last one.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Subtracting two makes the inclusive range stop at the second-to-last child: with 3
        // children it visits 0 and 1, and with 0 or 1 child the range is empty.
        val childCount = parent.childCount - 2
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin, so it sits in the margin area
            // rather than over the row.
            val top = child.bottom + params.bottomMargin
            // A null drawable gives zero height, and the null-safe calls then draw nothing.
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
