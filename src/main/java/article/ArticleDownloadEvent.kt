package article

import com.evtetec.telx.TelxEvent

/**
 * Sent when an article is downloaded for offline reading.
 */
object ArticleDownloadEvent : TelxEvent
