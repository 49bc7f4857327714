/*
 * A Telx event holding media details for a signpost id; its nine fields match the first nine of
 * PlayerCreatePlayerSessionEvent.
 */
package player.events

import com.evtetec.telx.TelxEvent

data class PlayerMediaDataFetchedEvent(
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
