/*
 * Sets per-item RecyclerView offsets for cells laid out by PrismGridLayoutManager. The grid
 * helper's span size, span start and row index are turned into left and right column indices and
 * then into horizontal insets.
 */
package app.prism.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.prism.cards.ui.layoutmanager.PrismGridLayoutManager

class GridItemDecoration(
    private val contentTopSpace: Int = 0,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // A negative adapter position, as for a view with no bound position, gets the default
        // offsets.
        if (position < 0) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        // Offsets are set only for a PrismGridLayoutManager; under any other manager, outRect is
        // left as passed in.
        val layoutManager = parent.layoutManager
        (layoutManager as? PrismGridLayoutManager)?.apply {

            // Both helper flags are forced on at every call, before any span or row query.
            gridHelper().apply {
                includeEdges = true
                includeSpacing = true
            }

            // Index and Span
            val index = position
            val spanSize = gridHelper().getSpanSize(index)

            // Starting cell
            val spanWidth = contentWidth
            val startingCell = gridHelper().getSpanStart(index, spanWidth)
            val columnWidth = (contentWidth / cardColumnCount).toInt()

            // Column Calculation
            val leftColumn = (startingCell / cardColumnCount).toInt()
            val rightColumn = ((startingCell + spanSize) / cardColumnCount).toInt() - 1

            // Row calculation
            val rowIndex = gridHelper().getRowIndex(position, contentWidth)

            // Only the first row gets contentTopSpace.
            outRect.top = if (rowIndex == 0) contentTopSpace else 0
            outRect.left = ((leftColumn * 1f * horizontalSpace / columnWidth)).toInt()
            // Scales horizontalSpace by the column fraction; with columnWidth 100, rightColumn 0
            // and horizontalSpace 10, (99 × 10 / 100) is 9.9, truncated to 9.
            outRect.right =
                ((columnWidth - 1f - rightColumn) * horizontalSpace * 1f / columnWidth).toInt()
            outRect.bottom = verticalSpace
        }
    }
}
