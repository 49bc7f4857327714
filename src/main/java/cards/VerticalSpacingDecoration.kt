/*
 * Item decoration for vertical lists: every item gets the same bottom gap and equal left and right
 * margins, and only the item at adapter position 0 also gets a top inset, which defaults to 0.
 */
package cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecoration(private val space: Int,
                                private val contentTopSpace: Int = 0,
                                private val sideMarginSpace: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the view at adapter position 0 gets contentTopSpace; others get no top offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = contentTopSpace
        }
        // The gap is applied below each item, so the last item also gets it.
        outRect.bottom = space
        outRect.right = sideMarginSpace
        outRect.left = sideMarginSpace
    }
}
