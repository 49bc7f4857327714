package viewevents

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable

/**
 * Emits each time the layout is pulled to refresh; disposing removes the listener.
 */
fun refreshEvents(swipeRefreshLayout: SwipeRefreshLayout): Observable<Unit> = Observable.create { emitter ->
    swipeRefreshLayout.setOnRefreshListener { emitter.onNext(Unit) }
    emitter.setCancellable { swipeRefreshLayout.setOnRefreshListener(null) }
}
