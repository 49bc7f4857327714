package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when the download of an article is started; partOfAMagazine tells whether it belongs to a magazine issue.
 */
data class DownloadArticleEvent(val partOfAMagazine: Boolean) : TelxEvent
