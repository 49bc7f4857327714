package player.events

import com.evtetec.telx.TelxEvent

/**
 * Event sent to indicate a successful playback session.
 */
data class PlayerCreatedEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
    val authenticationType: String,
    val isChromecast: Boolean = false,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null,
    val playbackUrl: String? = null,
    val contentType: String? = null,
    val keySystem: String? = null
) : TelxEvent
