package com.evtetec.prinotia.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [TopScrollListener] waits for scrolling to come to rest and then checks whether
 * the list is back at its first position.
 */
class TopScrollListener constructor(
        private val manager: LinearLayoutManager,
        private val view: PrinoTiaView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the settled state is handled; dragging and settling states fall through.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Handle on scroll end

            val layoutManager = (manager as? LinearLayoutManager)

            // manager is declared as a non-null LinearLayoutManager, so this cast always succeeds
            // and the block always runs.
            layoutManager?.let {
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    view.bindings.swipeRefreshLayout.setRefreshing(true, true)
                }
            }
            // Runs on every idle state, whether or not the position check passed.
            view.bindings.recyclerView.removeOnScrollListener(this)
        }
    }
}
