package magazine

import com.evtetec.telx.TelxEvent

/**
 * Sent when a magazine issue is removed from the library.
 */
object UnsaveMagazineIssueEvent : TelxEvent
