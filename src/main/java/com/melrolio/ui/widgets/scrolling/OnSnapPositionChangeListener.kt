package com.melrolio.ui.widgets.scrolling

/**
 * Told the adapter position a snapping RecyclerView has settled on, each time it changes.
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
