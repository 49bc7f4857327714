/*
 * RecyclerView item decoration in which getItemOffsets reserves the spacing around each item view
 * and onDraw paints the divider into the parent canvas before the items themselves are drawn.
 */
package app.ui.recyclerdecor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [space] pixels above and below each list item and draws [divider] below every visible item but the last
 */
class DrawableDividerDecoration(
        private val divider: Drawable?,
        private val space: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When space is zero or negative, the base implementation leaves every offset at zero.
        if (space > 0) {
            outRect.top = space
            outRect.bottom = space
        } else
            super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            // Stopping at childCount - 1 skips the last visible child. With fewer than two
            // children the range is empty and nothing is drawn.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                // The horizontal bounds come from the child's own padding. For example, width 300
                // and paddings of 16 give left 16 and right 284.
                val left = child.paddingLeft
                val right = child.width - child.paddingRight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        } else
            super.onDraw(c, parent, state)
    }
}
