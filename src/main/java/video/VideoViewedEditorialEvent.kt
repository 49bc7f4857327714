package video

import com.evtetec.telx.TelxEvent

/**
 * Sent when a video's editorial content is viewed.
 */
object VideoViewedEditorialEvent : TelxEvent
