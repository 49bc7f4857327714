package magazine

import com.evtetec.telx.TelxEvent

/**
 * Sent when the download of a magazine issue is removed.
 */
object RemoveMagazineIssueDownloadEvent : TelxEvent
