package magazine

import com.evtetec.telx.TelxEvent

/**
 * Sent when a magazine issue is saved to the library.
 */
object SaveMagazineIssueEvent : TelxEvent
