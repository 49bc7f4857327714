package app.analytics.magazine

import com.evtetec.telx.TelxEvent

/** TelX event for when the magazine is dismissed through the back button click. */
object MagazineDismissedEvent : TelxEvent
