package com.melrolio.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Resembles [RecyclerView.OnScrollListener] to notify a callback on snapping position change.
 * @param snapHelper Instance of [SnapHelper] currently used with the RecyclerView.
 * @param behavior Determines if [OnSnapPositionChangeListener] callback is evoked on scrolling or when scrolling has
 * been stopped on SnapPosition change.
 * @param onSnapPositionChangeListener Callback implementation for snapping position change events.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first position found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    private fun updateSnapPosition(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        // Only changes are reported. The position is still tracked when no listener is set.
        if (this.snapPosition != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChange(snapPosition)
            // The field updates after the callback runs, so during the callback it still holds the
            // old position.
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            updateSnapPosition(recyclerView)
        }
    }

    /**
     * RecyclerView also calls this after a layout with zero deltas, so a new snap position can be
     * reported without user scrolling.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            updateSnapPosition(recyclerView)
        }
    }

    /**
     * Determines at which point in time the [OnSnapPositionChangeListener] will be evoked.
     */
    enum class Behavior {
        // The callback is evoked on snapping position change no matter what the [RecyclerView] scroll state is
        NOTIFY_ON_SCROLL,

        // The callback is evoked on snapping position change when the [RecyclerView] has been stopped scrolling
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
