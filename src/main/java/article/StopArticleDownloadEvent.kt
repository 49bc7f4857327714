package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when the download of an article is stopped; partOfAMagazine tells whether it belongs to a magazine issue.
 */
data class StopArticleDownloadEvent(val partOfAMagazine: Boolean) : TelxEvent
