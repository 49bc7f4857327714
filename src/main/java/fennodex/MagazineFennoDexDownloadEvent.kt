package fennodex

import com.evtetec.telx.TelxEvent

/**
 * Sent when a digital issue is downloaded.
 */
object MagazineFennoDexDownloadEvent : TelxEvent
