package com.evtetec.ui.widgets.scrolling

/**
 * Method that fires off callbacks when the user overscrolls on a RecyclerView when using a horizontal scrolling
 * LayoutManager.
 *
 * current is the current dragX of the ViewHolder
 * previous is the previous dragX of the ViewHolder
 * startOverScroll is the callback when user overscrolls at the beginning of the RecyclerView (dragX < 0)
 * endOverscroll is the callback when user overscrolls at the end of the RecyclerView (dragX > 0)
 */
fun triggerHorizontalOverscroll(current: Int, previous: Int, startOverScroll: () -> Unit = {}, endOverScroll: () -> Unit = {}) {
    when {
        // Only the sign of the difference matters: a rising value fires the end callback, a
        // falling one the start callback, and equal values fire neither.
        current - previous > 0 -> {
            endOverScroll()
        }
        current - previous < 0 -> {
            startOverScroll()
        }
    }
}

/**
 * Method that fires off callbacks when the user overscrolls on a RecyclerView when using a vertical RecyclerView.
 * bottomOverScroll is fired when current scrollY > previous and topOverScroll when current scrollY < previous.
 *
 * current is the current scrollY of the ViewHolder
 * previous is the previous scrollY of the ViewHolder
 * bottomOverScroll is the callback when user overscrolls at the bottom of the RecyclerView
 * topOverscroll is the callback when user overscrolls at the top of the RecyclerView
 */
fun triggerVerticalOverscroll(current: Int, previous: Int, bottomOverScroll: () -> Unit = {}, topOverScroll: () -> Unit = {}) {
    // Same rule vertically: a rising value fires the bottom callback, a falling one the top
    // callback, and no change fires nothing.
    when {
        current - previous > 0 -> {
            bottomOverScroll()
        }
        current - previous < 0 -> {
            topOverScroll()
        }
    }
}
