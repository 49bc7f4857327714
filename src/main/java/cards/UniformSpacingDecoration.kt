/*
 * Item decoration that insets every item by the same pixel amount on all four sides, so two
 * neighbours end up separated by twice that amount.
 */
package cards

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniformSpacingDecoration(private val itemDecoratorSize: Int) : RecyclerView.ItemDecoration() {

    /**
     * Reads the size from a dimension resource as whole pixels; getDimensionPixelOffset truncates
     * fractional values rather than rounding them.
     */
    constructor(context: Context,
                itemOffsetId: Int) : this(context.resources.getDimensionPixelOffset(itemOffsetId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(itemDecoratorSize, itemDecoratorSize, itemDecoratorSize, itemDecoratorSize)
    }
}
