/*
 * Finds the position of the item a SnapHelper would snap to, or -1 when there is none.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun findSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
    return findSnapPositionInternal(snapHelper, recyclerView)
}

/**
 * Returns -1 when there is no layout manager or snapHelper.findSnapView gives null.
 */
private fun findSnapPositionInternal(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
    // The -1 sentinel is not a valid index, so callers must check for it before using the result.
    val layoutManger = recyclerView.layoutManager ?: return -1
    val view = snapHelper.findSnapView(layoutManger) ?: return -1
    // getPosition gives the snap view's position in the layout manager's adapter.
    return layoutManger.getPosition(view)
}
