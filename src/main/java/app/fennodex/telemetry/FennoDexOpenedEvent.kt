package app.fennodex.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Field-less TelxEvent; as an object, it has one shared instance.
 */
object FennoDexOpenedEvent : TelxEvent
