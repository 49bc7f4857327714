package app.recycler

import androidx.recyclerview.widget.RecyclerView
import hs.p_2

/**
 * Observes scroll state changes of a RecyclerView.
 *
 * @see RecyclerView#getScrollState()
 * @see RecyclerView#SCROLL_STATE_IDLE
 * @see RecyclerView#SCROLL_STATE_DRAGGING
 * @see RecyclerView#SCROLL_STATE_SETTLING
 */
fun RecyclerView.scrollStateChanges(): p_2<Int> {
    // Delegates internally, and every call builds a separate observable for this view.
    return scrollStateChanges(this)
}
