/*
 * Filters and converts Android lifecycle events into audio player actions. Which events count
 * depends on the OS level: below API 24, pause and resume do the work that start and stop do on
 * later versions. normalizeEvent turns those legacy events into start or stop, and toPlayerAction
 * accepts only start and stop. An event therefore has to pass the SDK check and be normalized
 * before it is mapped.
 */
package com.evtetec.media.audio.injection

import android.os.Build
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.view.AudioPlayerAction
import com.evtetec.mvi.relay.LifecycleEvent

internal fun shouldSkipEvent(event: LifecycleEvent, helper: ActivityHelper) = isBlockedByActivity(event, helper)
internal fun isTrackedEvent(event: LifecycleEvent) = isVisibleEvent(event)
internal fun isSuspendedEvent(event: LifecycleEvent) = isSuspendedForSdk(event)
internal fun normalizeEvent(event: LifecycleEvent) = normalizeForLegacyOs(event)
internal fun toPlayerAction(event: LifecycleEvent) = mapEventToAction(event)

/**
 * Returns true for every event except a stop that arrives while the activity is changing
 * configurations, as during a rotation, so that stop yields false.
 */
private fun isBlockedByActivity(
    event: LifecycleEvent,
    activityHelper: ActivityHelper
) = event != LifecycleEvent.StopEvent || !activityHelper.isChangingConfigurations

private fun isVisibleEvent(event: LifecycleEvent) = event == LifecycleEvent.StopEvent || event == LifecycleEvent.StartEvent || event == LifecycleEvent.PauseEvent || event == LifecycleEvent.ResumeEvent

/**
 * Below API 24 only pause and resume qualify; from API 24 on only stop and start do, so each OS
 * level accepts exactly two events.
 */
private fun isSuspendedForSdk(event: LifecycleEvent): Boolean {
    return when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> event == LifecycleEvent.PauseEvent || event == LifecycleEvent.ResumeEvent
        else -> event == LifecycleEvent.StopEvent || event == LifecycleEvent.StartEvent
    }
}

// Below API 24, resume and pause stand in for start and stop.
private fun normalizeForLegacyOs(event: LifecycleEvent): LifecycleEvent {
    // Every other event, and every event from API 24 up, passes through unchanged.
    return when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.N ->
            when (event) {
                LifecycleEvent.ResumeEvent -> LifecycleEvent.StartEvent
                LifecycleEvent.PauseEvent -> LifecycleEvent.StopEvent
                else -> {
                    event
                }
            }
        else -> event
    }
}

/**
 * Start becomes Resume and Stop becomes Pause; any other event, such as an unnormalized
 * PauseEvent, throws IllegalStateException through error.
 */
private fun mapEventToAction(event: LifecycleEvent): AudioPlayerAction {
    return when (event) {
        LifecycleEvent.StartEvent -> AudioPlayerAction.Resume
        LifecycleEvent.StopEvent -> AudioPlayerAction.Pause
        else -> error("Unknown Lifecycle Event")
    }
}
