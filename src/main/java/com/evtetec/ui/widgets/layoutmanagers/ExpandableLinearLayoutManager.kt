package com.evtetec.ui.widgets.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ExpandableLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var scrollMultiplier = 0

    /**
     * Set the number of views to view to prerender while waiting to scroll. i.e, if the view container
     * takes up 1 view of space, setting this to 3 will prerender 3 additional views off-screen to
     * ensure everything is ready to animate on scroll.
     */
    fun setScrollMultiplier(setting: Int) {
        this.scrollMultiplier = setting
    }

    private fun computeAvailableSize(): Int {
        val total = if (orientation == RecyclerView.HORIZONTAL) {
            width - paddingRight - paddingLeft
        } else {
            height - paddingBottom - paddingTop
        }

        return total
    }

    /**
     * Extra space is the padded viewport length times the multiplier, e.g. a 600px height with
     * 20px top and bottom padding and multiplier 3 gives 560 × 3 = 1680px. Zero or negative keeps
     * the default.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State?) = when {
        scrollMultiplier <= 0 -> super.getExtraLayoutSpace(state)
        else -> computeAvailableSize() * scrollMultiplier
    }
}
