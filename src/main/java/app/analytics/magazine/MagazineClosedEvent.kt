package app.analytics.magazine

import com.evtetec.telx.TelxEvent

/** TelX event emitted when a magazine is closed. */
object MagazineClosedEvent : TelxEvent
