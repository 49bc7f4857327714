package cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val firstLeftSpacing: Int,
                                  private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the view at adapter position 0 gets the left inset; the rest get no left offset.
        if (parent.getChildAdapterPosition(view) == 0) {// First item
            outRect.left = firstLeftSpacing
        }
        // Every item, including the last, gets the trailing gap: firstLeftSpacing 16 and spacing 8
        // gives 16, item, 8, item, 8.
        outRect.right = spacing
    }
}
