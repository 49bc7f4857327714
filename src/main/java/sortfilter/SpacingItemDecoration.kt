/*
 * Adds equal space above and below each list row and paints a divider drawable under the rows.
 * Spacing falls back to the default offsets when it is not positive. Drawing falls back to the
 * default when the drawable is null.
 */
package sortfilter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration constructor(private val divider: Drawable?, private val spacing:Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (spacing > 0) {
            // For example, a spacing of 32 gives each row 32 pixels above and below, so
            // neighbouring rows sit 64 pixels apart.
            outRect.top = spacing
            outRect.bottom = spacing
        }
        else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    // Draws the divider below every child except the last one.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            // Only attached children are counted, so the last visible row gets no divider even
            // when more items are off screen. With zero or one child, the range is empty.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)

                val params = child
                    .layoutParams as RecyclerView.LayoutParams

                // The divider starts just below the child's bottom margin and is intrinsicHeight
                // tall. It spans the parent's width minus the left and right padding.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
        else {
            super.onDraw(c, parent, state)
        }
    }
}
