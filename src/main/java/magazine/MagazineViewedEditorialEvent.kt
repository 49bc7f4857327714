package magazine

import com.evtetec.telx.TelxEvent

/**
 * Sent when a magazine issue's editorial content is viewed.
 */
object MagazineViewedEditorialEvent : TelxEvent
