/*
 * Linear layout manager for a circular carousel that asks the adapter, when it is a
 * CircularAdapter, to refresh its circular positions around each accessibility query. It keeps the
 * RecyclerView it is attached to so these overrides can reach the adapter; while detached that
 * reference is null and the refresh is skipped. Item-node, row and column queries refresh before
 * delegating, while the event query refreshes after the base class fills the event.
 */
package com.evtetec.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CircularAdapter

/**
 * Only the four-argument constructor exists, the form RecyclerView uses when a layout manager is
 * named in XML, so attrs must not be null.
 */
class AccessibleCircularLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) :
    LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    // RecyclerView this layout manager is attached to; its circular adapter is refreshed before accessibility queries
    private var attachedRecyclerView: RecyclerView? =
        null

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        attachedRecyclerView =
            recyclerView
    }

    /**
     * Clearing the reference here means accessibility calls made after detachment skip the
     * refresh.
     */
    override fun onDetachedFromWindow(view: RecyclerView?) {
        super.onDetachedFromWindow(view)
        attachedRecyclerView =
            null
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        (attachedRecyclerView?.adapter as? CircularAdapter)?.refreshCircularPositions()
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        (attachedRecyclerView?.adapter as? CircularAdapter)?.refreshCircularPositions()
        // The refresh comes first so the base class reads up-to-date positions when it fills the
        // node info.
        super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
    }

    override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        (attachedRecyclerView?.adapter as? CircularAdapter)?.refreshCircularPositions()
        return super.getColumnCountForAccessibility(recycler, state)
    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        (attachedRecyclerView?.adapter as? CircularAdapter)?.refreshCircularPositions()
        return super.getRowCountForAccessibility(recycler, state)
    }
}
