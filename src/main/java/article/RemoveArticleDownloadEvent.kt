package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when the download of an article is removed; partOfAMagazine tells whether it belongs to a magazine issue.
 */
data class RemoveArticleDownloadEvent(val partOfAMagazine: Boolean) : TelxEvent
