package player.events

import com.evtetec.telx.TelxEvent

/**
 * The media item a playback access (authorization) flow starts for.
 */
data class MediaItemSummary(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int
) : TelxEvent
