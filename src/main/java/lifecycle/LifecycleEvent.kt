package lifecycle

import com.evtetec.telx.TelxEvent

/**
 * A player screen coming to the foreground or going to the background, sent to the telemetry
 * sessions.
 */
sealed class LifecycleEvent : TelxEvent {
    object LifecycleStartEvent : LifecycleEvent()
    object LifecycleStopEvent : LifecycleEvent()
}
