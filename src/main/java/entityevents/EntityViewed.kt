package entityevents

import com.evtetec.telx.TelxEvent

/**
 * Sent when an entity (topic or collection) is loaded by id and shown.
 */
object EntityViewed : TelxEvent
