package com.evtetec.pinwheel.visibilityevents

/**
 * Receives the visibility events of one registered view.
 */
interface VisibilityEventListener {
    fun onEvent(event: VisibilityEvent)
}
