package app.analytics.magazine

import com.evtetec.telx.TelxEvent

/** TelX event for launching the magazine experience. */
object MagazineOpenedEvent : TelxEvent
