package fennodex

import com.evtetec.telx.TelxEvent

/**
 * Sent when a digital issue is removed from the library.
 */
object UnsaveMagazineFennoDexEvent : TelxEvent
