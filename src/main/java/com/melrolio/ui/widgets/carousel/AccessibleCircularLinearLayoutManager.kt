/*
 * Folds the repeated adapter positions of a circular carousel back onto its real cell count
 * whenever accessibility data is built. Each override looks up the attached RecyclerView's adapter
 * afresh. When it is a CarouselAdapter with non-null carouselInfo, events, collection counts and
 * per-item info use carouselInfo.count. Otherwise it falls back to LinearLayoutManager behaviour.
 */
package com.melrolio.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the real item count of a circular carousel to accessibility services,
 * folding the repeated adapter positions back onto that count.
 */
class AccessibleCircularLinearLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int,
                                            defStyleRes: Int) :
        LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kept because the accessibility overrides are not handed the adapter; it is null before
     * attach and after detach, and the defaults apply then.
     */
    private var attachedRecyclerView: RecyclerView? = null

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)

        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromWindow(view: RecyclerView?) {
        super.onDetachedFromWindow(view)
        attachedRecyclerView = null
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        val adapter = attachedRecyclerView?.adapter as? CarouselAdapter
        val carouselInfo = adapter?.carouselInfo
        if (carouselInfo != null) {
            val numCells = carouselInfo.count
            // The item count becomes the cell count, and each index becomes its remainder; with
            // count 5, index 12 is reported as 2.
            event.itemCount = numCells
            event.fromIndex = event.fromIndex % numCells
            event.toIndex = event.toIndex % numCells
            event.currentItemIndex = event.currentItemIndex % numCells
        }
    }

    override fun getRowCountForAccessibility(recycler: RecyclerView.Recycler,
                                             state: RecyclerView.State): Int {
        val adapter = attachedRecyclerView?.adapter as? CarouselAdapter
        val carouselInfo = adapter?.carouselInfo
        if (carouselInfo != null) {
            val numCells = carouselInfo.count
            // Only the scrolling axis spans the cells, so a carousel that cannot scroll vertically
            // reports a single row.
            return if (!canScrollVertically()) 1 else numCells
        }
        return super.getRowCountForAccessibility(recycler, state)
    }

    override fun onInitializeAccessibilityNodeInfoForItem(recycler: RecyclerView.Recycler,
                                                          state: RecyclerView.State, host: View,
                                                          info: AccessibilityNodeInfoCompat) {
        val adapter = attachedRecyclerView?.adapter as? CarouselAdapter
        val carouselInfo = adapter?.carouselInfo
        if (carouselInfo != null) {
            val numCells = carouselInfo.count
            // The index on the scrolling axis is the position modulo the count, and the other
            // index is 0; both spans are 1, and the item is neither a heading nor selected. For
            // example, a horizontal carousel with count 4 at position 9 gives row 0, column 1.
            val lp = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    if (canScrollVertically()) getPosition(host) % numCells else 0, 1, if (canScrollHorizontally()) getPosition(host) % numCells else 0, 1,
                    false, false)
            info.setCollectionItemInfo(lp)
        } else {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
        }
    }

    override fun getColumnCountForAccessibility(recycler: RecyclerView.Recycler,
                                                state: RecyclerView.State): Int {
        val adapter = attachedRecyclerView?.adapter as? CarouselAdapter
        val carouselInfo = adapter?.carouselInfo
        if (carouselInfo != null) {
            val numCells = carouselInfo.count
            // Mirrors the row count: a carousel that cannot scroll horizontally reports one
            // column.
            return if (!canScrollHorizontally()) 1 else numCells
        }
        return super.getColumnCountForAccessibility(recycler, state)
    }
}
