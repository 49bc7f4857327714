package com.evtetec.pinwheel.visibilityevents

/**
 * A change in a registered view's visibility on screen, carrying the data the view was
 * registered with.
 */
sealed class VisibilityEvent(val data: Any) {

    /**
     * The view came on screen.
     */
    class Visible(data: Any) : VisibilityEvent(data)
}
