package app.recycler

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * A specialized Observable wrapping a RecyclerView and emitting the current scroll state.
 */
internal class RecyclerScrollStateObservable(private val recyclerView: RecyclerView) :
    Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        // Stop when the precondition check on the observer fails
        if (!com.jakewharton.rxbinding3.internal.checkMainThread(observer)) {
            return
        }
        val listener = ScrollStateListener(recyclerView, observer)

        observer.onSubscribe(listener)

        // Added only after the listener is passed to the observer, so no state arrives before
        // that.
        recyclerView.addOnScrollListener(listener.listener)
    }

    class ScrollStateListener(
        private val recyclerView: RecyclerView,
        observer: Observer<in Int>
    ) : io.reactivex.android.MainThreadDisposable() {

        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // States reported after disposal are dropped instead of forwarded.
                if (!isDisposed) {
                    observer.onNext(newState)
                }
            }
        }

        override fun onDispose() {
            // Removes the same listener instance that subscribeActual added.
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
