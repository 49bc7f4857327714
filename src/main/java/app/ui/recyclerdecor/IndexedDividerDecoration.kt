/*
 * RecyclerView item decoration in which getItemOffsets bases its bottom spacing on adapter
 * position, while onDraw counts visible child indices. The divider spans only the first inner view
 * of each item.
 */
package app.ui.recyclerdecor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [space] pixels above each [RecyclerView] item and below the items from [firstDividerIndex] on,
 * and draws [divider] below the visible items from [firstDividerIndex] on, except the last one
 */
class IndexedDividerDecoration(
        private val divider: Drawable?,
        private val space: Int = 0,
        private val firstDividerIndex: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (space > 0) {
            outRect.top = space

            // Example with firstDividerIndex 2: adapter positions 0 and 1 get only top space, and
            // positions 2 onward get both top and bottom space.
            if (parent.getChildAdapterPosition(view) >= firstDividerIndex)
                outRect.bottom = space
        } else
            super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            for (i in firstDividerIndex until parent.childCount - 1) {
                // Each drawn item view must be a ViewGroup with at least one child, because it is
                // cast and its first child's left and right set the divider's width.
                val listItem = parent.getChildAt(i) as ViewGroup
                val child = listItem.getChildAt(0)

                val params = listItem.layoutParams as RecyclerView.LayoutParams

                val top = listItem.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                val left = child.left
                val right = child.right

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        } else
            super.onDraw(c, parent, state)
    }
}
