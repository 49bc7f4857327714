package player.events

import com.evtetec.telx.TelxEvent

/**
 * Event transmitted when a playback session is created successfully.
 */
data class PlayerSessionCreatedEvent(
    val signpostId: String,
    val playbackUrl: String,
    val contentType: String,
    val keySystem: String?
) : TelxEvent
