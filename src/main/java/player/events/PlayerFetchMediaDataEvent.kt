/*
 * A Telx event pairing a signpost id with a playback identifier that may be null.
 */
package player.events

import com.evtetec.telx.TelxEvent

data class PlayerFetchMediaDataEvent(
    val playbackIdentifier: String?,
    val signpostId: String
) : TelxEvent
