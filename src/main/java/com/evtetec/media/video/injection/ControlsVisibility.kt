/*
 * Decides from lifecycle events whether the player controls should be shown and whether an event
 * counts toward playback state.
 */
package com.evtetec.media.video.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.relay.LifecycleEvent

/**
 * False only for a destroy, stop or pause event during a configuration change.
 */
fun shouldShowControls(
    event: LifecycleEvent,
    activityHelper: ActivityHelper
): Boolean {
  return shouldHideControls(event, activityHelper)
}

fun isActivePlayback(
    event: LifecycleEvent
): Boolean =
    isActiveStateSet(event)

/**
 * Example: PauseEvent while isChangingConfigurations is true gives false, while the same event
 * without a configuration change, or StartEvent at any time, gives true.
 */
private fun shouldHideControls(
    event: LifecycleEvent,
    activityHelper: ActivityHelper
): Boolean =
    (event != LifecycleEvent.DestroyEvent
        && event != LifecycleEvent.StopEvent
        && event != LifecycleEvent.PauseEvent)
        || !activityHelper.isChangingConfigurations

/**
 * True for exactly these five events, and false for any other event.
 */
private fun isActiveStateSet(
    event: LifecycleEvent
): Boolean =
    event == LifecycleEvent.DestroyEvent
        || event == LifecycleEvent.StartEvent
        || event == LifecycleEvent.PauseEvent
        || event == LifecycleEvent.ResumeEvent
        || event == LifecycleEvent.StopEvent
