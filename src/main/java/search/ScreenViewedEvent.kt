package search

import com.evtetec.telx.TelxEvent

/**
 * Sent when the search screen is shown.
 */
object ScreenViewedEvent : TelxEvent
