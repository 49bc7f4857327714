package entityevents

import com.evtetec.telx.TelxEvent

/**
 * Sent when an entity page named by a filter URL has loaded.
 */
object EntityLoaded : TelxEvent
