package app.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2

fun findSnapPosition(snapHelper: y_2, recyclerView: RecyclerView): Int {
    return findSnapPositionInternal(snapHelper, recyclerView)
}

/**
 * Returns -1 when there is no layout manager or snapHelper.f gives null.
 */
private fun findSnapPositionInternal(snapHelper: y_2, recyclerView: RecyclerView): Int {
    val layoutManger = recyclerView.layoutManager ?: return -1
    val view = snapHelper.f(layoutManger) ?: return -1
    return layoutManger.i0(view)
}
