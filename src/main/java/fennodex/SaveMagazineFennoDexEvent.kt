package fennodex

import com.evtetec.telx.TelxEvent

/**
 * Sent when a digital issue is saved to the library.
 */
object SaveMagazineFennoDexEvent : TelxEvent
