package app.recycler

import androidx.recyclerview.widget.RecyclerView
import hs.p_2
import hs.u_2

/**
 * A specialized Observable wrapping a RecyclerView and emitting the current scroll state.
 */
internal class RecyclerScrollStateObservable(private val recyclerView: RecyclerView) :
    p_2<Int>() {
    override fun w1(observer: u_2<in Int>) {
        // Stop when the precondition check on the observer fails
        if (!wr.a_2.a(observer)) {
            return
        }
        val listener = ScrollStateListener(recyclerView, observer)

        observer.b(listener)

        // Added only after the listener is passed to the observer, so no state arrives before
        // that.
        recyclerView.addOnScrollListener(listener.listener)
    }

    class ScrollStateListener(
        private val recyclerView: RecyclerView,
        observer: u_2<in Int>
    ) : `is`.a_2() {

        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // States reported after disposal are dropped instead of forwarded.
                if (!isDisposed) {
                    observer.d(newState)
                }
            }
        }

        override fun i() {
            // Removes the same listener instance that w1 added.
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
