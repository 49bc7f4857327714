/*
 * On the first idle scroll state, sets the refresh layout refreshing when position 0 is the first
 * visible item, then removes this listener from the binding's recycler view.
 */
package com.evtetec.prinotia.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val manager: LinearLayoutManager?,
                          private val view: PrinoTiaViewBindingView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if(RecyclerView.SCROLL_STATE_IDLE == newState) {
            // A null manager skips the position check, but removal below still happens.
            manager?.let {
                if(it.findFirstVisibleItemPosition() == 0) {
                    with(view.binding) {
                        refreshLayout.setRefreshing(true, true)
                    }
                }
            }
            view.binding.recyclerView.removeOnScrollListener(this)
        }
    }
}
