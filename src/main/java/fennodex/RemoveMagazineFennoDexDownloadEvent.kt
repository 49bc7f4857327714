package fennodex

import com.evtetec.telx.TelxEvent

/**
 * Sent when the download of a digital issue is removed.
 */
object RemoveMagazineFennoDexDownloadEvent : TelxEvent
