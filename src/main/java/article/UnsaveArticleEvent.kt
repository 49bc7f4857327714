package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article is removed from the library.
 */
object UnsaveArticleEvent : TelxEvent
