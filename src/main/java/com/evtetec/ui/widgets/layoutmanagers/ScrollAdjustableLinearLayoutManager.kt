/*
 * Adds a flag to the expandable linear layout manager that can turn scrolling off; the flag starts
 * as on.
 */
package com.evtetec.ui.widgets.layoutmanagers

import android.content.Context

open class ScrollAdjustableLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : ExpandableLinearLayoutManager(context, orientation, reverseLayout) {

    private var scrollEnabled = true

    fun setScrollEnabled(value: Boolean){
        scrollEnabled = value
    }

    override fun canScrollHorizontally(): Boolean {
        // When the flag is off this returns false for any orientation; when on, the parent decides
        // by orientation.
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
