package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article is loaded: its editorial type (article or magazine) and its slug.
 */
data class ArticleEditorialEvent(val editorialType: String, val slug: String) : TelxEvent
