package magazine

import com.evtetec.telx.TelxEvent

/**
 * Sent when a magazine issue is downloaded.
 */
object MagazineIssueDownloadEvent : TelxEvent
