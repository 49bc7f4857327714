package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article's editorial content is viewed.
 */
object ArticleViewedEditorialEvent : TelxEvent
