/*
 * Builds RecyclerView linear layout managers on the application context whose scroll overrides
 * report when a scroll request is not fully consumed, and reads dimension resources as pixel
 * sizes. The over-scroll callbacks each default to a no-op, so callers pass only the edges they
 * need. A callback runs on every scroll call that leaves distance over, so it can fire many times
 * during one drag or fling.
 */
package com.evtetec.mvi.view.helper.app

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrolio.ui.widgets.scrolling.ScrollAdjustableLinearLayoutManager

class LayoutHelper(private val application: Application) {

    /**
     * Converts the dimension to whole pixels, so fractional values are rounded.
     */
    fun getDimenPixelSize(resId: Int): Int {
        return application.resources.getDimensionPixelSize(resId)
    }

    fun createLinearLayoutManager(
        reverseLayout: Boolean = false,
        bottomOverScroll: () -> Unit = { },
        topOverScroll: () -> Unit = { },
        orientation: Int = RecyclerView.VERTICAL
    ): LinearLayoutManager {
        return object : LinearLayoutManager(application, orientation, reverseLayout) {
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val offset = super.scrollVerticallyBy(dy, recycler, state)
                // Any distance left unconsumed means the list was scrolled past its edge.
                when {
                    // Compares the requested distance with what super actually consumed: dy 30
                    // with 10 consumed leaves 20, which calls bottomOverScroll; dy -30 with -10
                    // consumed leaves -20, which calls topOverScroll; if all of dy is consumed,
                    // neither runs.
                    dy - offset > 0 -> bottomOverScroll()
                    dy - offset < 0 -> topOverScroll()
                }
                return offset
            }
        }
    }

    fun createScrollAdjustableLinearLayoutManager(
        reverseLayout: Boolean = false,
        bottomOverScroll: () -> Unit = { },
        topOverScroll: () -> Unit = { },
        startOverScroll: () -> Unit = { },
        endOverScroll: () -> Unit = { },
        orientation: Int = RecyclerView.VERTICAL
    ): ScrollAdjustableLinearLayoutManager {
        return object : ScrollAdjustableLinearLayoutManager(application, orientation, reverseLayout) {
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val offset = super.scrollVerticallyBy(dy, recycler, state)
                // Any distance left unconsumed means the list was scrolled past its edge.
                when {
                    dy - offset > 0 -> bottomOverScroll()
                    dy - offset < 0 -> topOverScroll()
                }
                return offset
            }

            /**
             * Applies the same remainder check on the horizontal axis: a positive leftover calls
             * endOverScroll and a negative one calls startOverScroll.
             */
            override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
                val offset = super.scrollHorizontallyBy(dx, recycler, state)
                when {
                    dx - offset > 0 -> endOverScroll()
                    dx - offset < 0 -> startOverScroll()
                }
                return offset
            }
        }
    }
}
