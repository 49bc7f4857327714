package com.evtetec.prism.ui.torsarex.cards

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.card2.Component
import cards.VerticalSpacingDecoration
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.cards.ui.GridAwareLayoutApplier

/**
 * Applies the grid layout plus 8dp spacing between items, and makes every styled RecyclerView share one view
 * pool.
 */
class TorsaRexGroupGridStylist(
    context: Context,
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    gridSpanCount: Int
) : GridAwareLayoutApplier(gridSpanCount) {

    private val itemDecoration: VerticalSpacingDecoration =
        VerticalSpacingDecoration(space = (context.resources.displayMetrics.density * 8f).toInt())

    override fun applyTo(
        recyclerView: RecyclerView,
        style: GroupStyle,
        itemProvider: (Int) -> Component<*>
    ) {
        super.applyTo(recyclerView, style, itemProvider)

        recyclerView.setRecycledViewPool(recyclerViewPool)
        // Removed first so restyling the same view never stacks the decoration.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.addItemDecoration(itemDecoration)
    }
}
