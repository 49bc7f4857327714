package telemetry

import com.evtetec.telx.TelxEvent

/**
 * Sent when the home screen's settings button takes the user away from home.
 */
object BackEvent : TelxEvent
