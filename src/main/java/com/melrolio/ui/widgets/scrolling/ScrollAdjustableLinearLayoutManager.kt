/*
 * A linear layout manager whose scrolling can be switched off. While scrollEnabled is false both
 * canScroll checks report false; while it is true, each check still defers to the orientation
 * check in LinearLayoutManager.
 */
package com.melrolio.ui.widgets.scrolling

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class ScrollAdjustableLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var scrollEnabled = true

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
