/*
 * Describes media to play: a required source URL, with an optional id, network, affiliate, locale
 * and location.
 */
package app.playback

import com.evtetec.media.playbacksession.model.StreamType
import java.net.URL

data class MediaData(
    val sourceUrl: URL,
    val id: String? = null,
    val streamType: StreamType = StreamType.VOD,
    val network: String? = null,
    val affiliate: String? = null,
    val locale: String? = null,
    val location: MediaLocation? = null
)
