package analytics

import com.evtetec.telx.TelxEvent

/** TelX event emitted when an issue is bookmarked. */
object MagazineBookmarkedEvent : TelxEvent
