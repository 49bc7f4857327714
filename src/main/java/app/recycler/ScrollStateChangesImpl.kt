/*
 * Builds the scroll-state Observable for a RecyclerView; each subscription to it registers its own
 * scroll listener.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * See [RecyclerView.scrollStateChanges] for more details.
 */
internal fun scrollStateChanges(recyclerView: RecyclerView): Observable<Int> {
    return RecyclerScrollStateObservable(recyclerView)
}
