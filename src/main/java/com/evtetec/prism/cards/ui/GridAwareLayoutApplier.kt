package com.evtetec.prism.cards.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card2.Component
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentDetail

/**
 * This RecyclerLayoutApplier provides an implementation that supports grids. It styles the
 * RecyclerView with either a LinearLayout (for non-grid styles), or a GridLayoutManager for
 * group styles with Grid.
 *
 * @param gridSpanCount The total number of columns to represent the grid group layout
 * @param spanSizeLookUpFactory A factory method used to lookup a desired span size for a given
 *     component's type, allowing you to customize how many columns a given card takes
 */
public open class GridAwareLayoutApplier(
    private val gridSpanCount: Int,
    private val spanSizeLookUpFactory: SpanSizeLookupFactory = DefaultSpanSizeLookupFactory()
) : RecyclerLayoutApplier {

    private fun createGridLayoutManager(
        context: Context,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup
    ): GridLayoutManager =
        GridLayoutManager(context, gridSpanCount).apply {
            this.spanSizeLookup = spanSizeLookup
        }

    private fun createLayoutManager(
        context: Context,
        groupStyle: GroupStyle,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup
    ): RecyclerView.LayoutManager {
        // Only GroupStyle.Grid gets a grid. Every other style gets a plain LinearLayoutManager,
        // and the span lookup goes unused.
        val layoutManager = if (groupStyle is GroupStyle.Grid) {
            createGridLayoutManager(context, spanSizeLookup)
        } else {
            // GridLayoutManager extends LinearLayoutManager, so the single orientation call below
            // covers both branches.
            LinearLayoutManager(context)
        }

        // Sets the layout orientation
        layoutManager.setOrientation(
            when (groupStyle.orientation) {
                // Only HORIZONTAL maps to horizontal; any other orientation value falls back to
                // vertical.
                GroupStyle.Orientation.HORIZONTAL -> LinearLayoutManager.HORIZONTAL
                else -> LinearLayoutManager.VERTICAL
            }
        )

        return layoutManager
    }

    override fun applyTo(
        recyclerView: RecyclerView,
        style: GroupStyle,
        itemProvider: (Int) -> Component<*>
    ) {
        // A new layout manager and span lookup are built on every call, replacing any manager
        // already set on this RecyclerView.
        recyclerView.layoutManager = createLayoutManager(
            recyclerView.context,
            style,
            spanSizeLookUpFactory.createSpanSizeLookup(gridSpanCount, itemProvider)
        )
    }

    private class ColumnSpanSizeLookup(
        private val gridSpanCount: Int,
        private val itemProvider: (Int) -> Component<*>
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {

            // Only Enhanced, Regular and Condensed cards carry a column span type; any other
            // detail fills the whole row.
            val cardStyle = when (val cardData = itemProvider(position).data.detail) {
                is ComponentDetail.CardDetail.EnhancedCard -> cardData.cardStyle.columnSpanType
                is ComponentDetail.CardDetail.RegularCard -> cardData.cardStyle.columnSpanType
                is ComponentDetail.CardDetail.CondensedCard -> cardData.cardStyle.columnSpanType
                else -> CardStyle.ColumnSpanType.FILL_GRID
            }

            // With gridSpanCount 3, a SINGLE_COLUMN card takes 1 of 3 columns, so three fit per
            // row; every other type takes all 3.
            return when (cardStyle) {
                CardStyle.ColumnSpanType.SINGLE_COLUMN -> 1
                else -> gridSpanCount
            }
        }
    }

    /**
     * Used when the caller supplies no factory.
     */
    private class DefaultSpanSizeLookupFactory : SpanSizeLookupFactory {
        override fun createSpanSizeLookup(
            gridSpanCount: Int,
            itemProvider: (Int) -> Component<*>
        ): GridLayoutManager.SpanSizeLookup {
            return ColumnSpanSizeLookup(gridSpanCount, itemProvider)
        }
    }
}
