package app.analytics.magazine

import com.evtetec.telx.TelxEvent

/** TelX event for when the share icon on the magazine toolbar is clicked. */
object MagazineSharedEvent : TelxEvent
