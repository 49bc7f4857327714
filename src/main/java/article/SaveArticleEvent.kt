package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article is saved to the library; partOfAMagazine tells whether it belongs to a magazine issue.
 */
data class SaveArticleEvent(val partOfAMagazine: Boolean) : TelxEvent
