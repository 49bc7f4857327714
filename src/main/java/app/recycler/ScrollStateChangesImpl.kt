package app.recycler

import androidx.recyclerview.widget.RecyclerView
import hs.p_2

/**
 * See [RecyclerView.scrollStateChanges] for more details.
 */
internal fun scrollStateChanges(recyclerView: RecyclerView): p_2<Int> {
    // No listener is attached here; the view is only stored for later use.
    return RecyclerScrollStateObservable(recyclerView)
}
