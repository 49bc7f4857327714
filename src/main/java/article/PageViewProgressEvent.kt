package article

import com.evtetec.telx.TelxEvent

/**
 * Sent as the reader moves through an article; eventDetail names the progress reached.
 */
data class PageViewProgressEvent(val eventDetail: String) : TelxEvent
