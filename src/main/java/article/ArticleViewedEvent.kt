package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article is viewed, with its name and content type.
 */
data class ArticleViewedEvent(val name: String, val type: String) : TelxEvent
