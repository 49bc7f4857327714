package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article's bookmark is deleted; partOfAMagazine tells whether it belongs to a magazine issue.
 */
data class DeleteArticleBookmarkEvent(val partOfAMagazine: Boolean) : TelxEvent
