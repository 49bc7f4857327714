package com.evtetec.pinwheel.visibilityevents

import android.view.View

/**
 * Keeps the views whose visibility on screen is reported as events.
 */
interface VisibilityEventsGeneratorRegistry {
    /**
     * Stops reporting visibility events for the view, for example when its holder is recycled.
     */
    fun unregister(view: View)
}
