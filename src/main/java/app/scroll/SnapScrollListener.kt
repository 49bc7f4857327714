/*
 * Turns RecyclerView scroll callbacks into a stream of snap events. onScrolled emits Scrolled each
 * time the snapped position changes and remembers it; onScrollStateChanged emits Idle with that
 * remembered position whenever scrolling settles.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SnapScrollListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {
    /**
     * -1 means no snap position has been seen yet; Idle stays silent until a Scrolled sets it, and
     * it is never reset afterwards.
     */
    private var lastSnapPosition = -1
    private val events = PublishSubject.create<ScrollEvent>()
    /**
     * hide() stops subscribers from casting back to the subject and pushing events.
     */
    val publicEvents: Observable<ScrollEvent> = events.hide()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val prevPosition = lastSnapPosition
        if (newState == RecyclerView.SCROLL_STATE_IDLE && prevPosition != -1) {
            events.onNext(ScrollEvent.Idle(prevPosition))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        getChangedSnapPosition(recyclerView)?.apply {
            lastSnapPosition = this
            events.onNext(ScrollEvent.Scrolled(this))
        }
    }

    private fun getChangedSnapPosition(recyclerView: RecyclerView): Int? {
        val currentPosition = recyclerView.findSnapPosition(snapHelper)
        // Drops repeats and -1; e.g. snaps at 3, 3, 4 emit Scrolled(3) then Scrolled(4).
        return if (lastSnapPosition != currentPosition && currentPosition != -1) {
            currentPosition
        } else {
            null
        }
    }

    private fun RecyclerView.findSnapPosition(snapHelper: SnapHelper): Int {
        val layoutManger = layoutManager ?: return -1
        val view = snapHelper.findSnapView(layoutManger) ?: return -1
        return layoutManger.getPosition(view)
    }
}
