/*
 * Lays out grid cards by giving each item a span taken from its card style's column span type, and
 * adds uniform gutter spacing. The base applier receives a factory that builds the span lookup
 * from the span count and the item provider. applyTo then re-attaches a single shared spacing
 * decoration.
 */
package com.evtetec.prism.ui.torsarex

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card2.Component
import cards.UniformSpacingDecoration
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.CardStyle.ColumnSpanType
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.cards.ui.GridAwareLayoutApplier
import com.evtetec.prism.cards.ui.SpanSizeLookupFactory
import resources.DimenResources

/**
 * Responsible for applying the correct span size based on the card type
 * Ex; Single column, half grid, fill grid
 */
class TorsaRexGridLayout(context: Context, gridSpanCount: Int) :
        GridAwareLayoutApplier(gridSpanCount, TorsaRexSpanSizeLookupFactory()) {

    private val spacingDecoration = UniformSpacingDecoration(context, DimenResources.grid_12_gutter)

    override fun applyTo(
            recyclerView: RecyclerView,
            style: GroupStyle,
            itemProvider: (index: Int) -> Component<*>
    ) {
        super.applyTo(recyclerView, style, itemProvider)
        // Removing before adding keeps the one decoration instance from being stacked when applyTo
        // runs again on the same RecyclerView.
        recyclerView.removeItemDecoration(spacingDecoration)
        recyclerView.addItemDecoration(spacingDecoration)
    }

    private class TorsaRexSpanSizeLookup(
            private val gridSpanCount: Int,
            private val itemProvider: (index: Int) -> Component<*>
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Items that are not a RegularCard, or that have no style, fall back to FILL_GRID and
            // span the whole row.
            val cardStyle = (itemProvider(position).data.detail as? RegularCard)?.cardStyle
            return spanForColumnType(cardStyle?.columnSpanType ?: ColumnSpanType.FILL_GRID)
        }

        private fun spanForColumnType(spanType: ColumnSpanType) = when (spanType) {
            ColumnSpanType.SINGLE_COLUMN -> spanForGridSize(2, 4)
            ColumnSpanType.HALF_GRID -> spanForGridSize(1, 2)
            ColumnSpanType.FILL_GRID -> gridSpanCount
        }

        /**
         * A 12-span grid divides by the large divisor and any other grid by the small one. With 12
         * spans, SINGLE_COLUMN gives 3 and HALF_GRID gives 6; with 4 spans they give 2 and 4.
         * Division truncates, so 5 spans with SINGLE_COLUMN give 2.
         */
        private fun spanForGridSize(smallGrid: Int, largeGrid: Int): Int {
            return if (gridSpanCount == 12) {
                gridSpanCount / largeGrid
            } else {
                gridSpanCount / smallGrid
            }
        }
    }

    private class TorsaRexSpanSizeLookupFactory : SpanSizeLookupFactory {
        override fun createSpanSizeLookup(
                spanCount: Int,
                itemProvider: (Int) -> Component<*>
        ): GridLayoutManager.SpanSizeLookup {
            // spanCount is supplied by the base applier and stored as the lookup's gridSpanCount.
            return TorsaRexSpanSizeLookup(spanCount, itemProvider)
        }
    }
}
