package telemetry

import com.evtetec.telx.TelxEvent

/**
 * Sent when the home screen starts loading its tabs.
 */
object InitializeEvent : TelxEvent
