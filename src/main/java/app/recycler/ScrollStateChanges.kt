package app.recycler

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * Observes scroll state changes of a RecyclerView.
 *
 * @see RecyclerView#getScrollState()
 * @see RecyclerView#SCROLL_STATE_IDLE
 * @see RecyclerView#SCROLL_STATE_DRAGGING
 * @see RecyclerView#SCROLL_STATE_SETTLING
 */
fun RecyclerView.scrollStateChanges(): Observable<Int> {
    // Delegates internally, and every call builds a separate observable for this view.
    return scrollStateChanges(this)
}
