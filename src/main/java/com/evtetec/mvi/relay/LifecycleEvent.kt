/*
 * Closed set of singleton events, one per lifecycle callback, so a when over them can be
 * exhaustive.
 */
package com.evtetec.mvi.relay

sealed class LifecycleEvent {
    object CreateEvent : LifecycleEvent()
    object StartEvent : LifecycleEvent()
    object ResumeEvent : LifecycleEvent()
    object PauseEvent : LifecycleEvent()
    object StopEvent : LifecycleEvent()
    object DestroyEvent : LifecycleEvent()
}
