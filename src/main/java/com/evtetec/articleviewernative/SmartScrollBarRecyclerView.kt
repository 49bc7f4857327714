/*
 * Replaces the vertical scrollbar's extent and offset with estimates based on item positions
 * whenever a LinearLayoutManager is attached, so the thumb depends on item counts rather than
 * measured row heights. Both overrides go through computeScrollBarValue. It falls back to
 * RecyclerView's own computation for any other layout manager. It reports 0 when the scroll range
 * is shorter than the view or the adapter is empty or absent.
 */
package com.evtetec.articleviewernative

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmartScrollBarRecyclerView : RecyclerView {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0) {
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttribute: Int) : super(context, attributeSet, defaultStyleAttribute) {
    }

    /**
     * Prefers the first fully visible item and falls back to a partly visible one when no item is
     * fully on screen; lastVisiblePosition does the same at the other end.
     */
    private fun firstVisiblePosition(layoutManager: LinearLayoutManager) = layoutManager.findFirstCompletelyVisibleItemPosition().let { if (it == RecyclerView.NO_POSITION) layoutManager.findFirstVisibleItemPosition() else it }

    private fun lastVisiblePosition(layoutManager: LinearLayoutManager) = layoutManager.findLastCompletelyVisibleItemPosition().let { if (it == RecyclerView.NO_POSITION) layoutManager.findLastVisibleItemPosition() else it }

    /**
     * A missing adapter counts as zero items, which makes computeScrollBarValue return 0.
     */
    private fun getAdapterScale() = adapter?.itemCount?.toFloat() ?: 0f

    private fun computeScrollBarValue(fallback: () -> Int, calculation: (LinearLayoutManager, Float, Int) -> Int): Int {
        return (layoutManager as? LinearLayoutManager).let { layoutManager ->
            when (layoutManager) {
                null -> fallback()
                else -> {
                    val scrollRange = computeVerticalScrollRange()
                    val numberOfItems = getAdapterScale()
                    // The zero-item check also keeps the divisions in both calculations from
                    // running with a zero item count.
                    if (scrollRange < height || numberOfItems == 0f) 0
                    else calculation(layoutManager, numberOfItems, scrollRange)
                }
            }
        }
    }

    // The thumb always covers the share of the scroll range taken by one and a half items
    override fun computeVerticalScrollExtent() = computeScrollBarValue(
        fallback = { super.computeVerticalScrollExtent() },
        calculation = { _, numberOfItem, scrollRange ->
            scrollRange.times(1.5f.div(numberOfItem)).toInt()
        }
    )

    /**
     * Example: with 20 items, a range of 4000, the first item at 5 and the last at 9, there are 4
     * visible items. The position is 5 + (5 / 15) * 4 ≈ 6.33, and 6.33 / 20 * 4000 gives an offset
     * of about 1266. The Int first position is divided by a Float, so the division is not
     * truncated.
     */
    override fun computeVerticalScrollOffset() = computeScrollBarValue(
        fallback = { super.computeVerticalScrollOffset() },
        calculation = { layoutManager, numberOfItem, scrollRange ->
            val firstVisibleItem = firstVisiblePosition(layoutManager)
            val lastVisibleItem = lastVisiblePosition(layoutManager)
            val numberOfVisibleItems = (lastVisibleItem - firstVisibleItem).toFloat()
            // Estimates the position from the first visible item, stretched over the visible items
            val scrollPosition = firstVisibleItem + (firstVisibleItem / (numberOfItem - 1 - numberOfVisibleItems)) * numberOfVisibleItems
            scrollPosition.div(numberOfItem).times(scrollRange).toInt()
        }
    )
}
