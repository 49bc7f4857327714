package app.analytics.magazine

import com.evtetec.telx.TelxEvent

/** TelX event emitted when a magazine is opened. */
data class MagazineViewedContentEvent(
    val editorialContentType: String,
    val issueDate: String
) : TelxEvent
