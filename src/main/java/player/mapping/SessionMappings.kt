/*
 * Maps media items, source types and authorization payloads into session request data, playback
 * source types and auth tokens.
 */
package player.mapping

import app.media.model.MediaItem
import app.media.model.MediaItemSourceType
import app.playback.MediaData
import app.playback.Token
import com.evtetec.media.datasource.model.MediaItemStreamType
import com.evtetec.media.playbacksession.PlaybackSourceType
import com.evtetec.media.playbacksession.model.StreamType
import payload.AuthorizationPayload

// --- Session mappings ---
fun MediaItem.toSessionRequest(): MediaData {
    location
    return MediaData(
        sourceUrl = source.url,
        id = id,
        streamType = when(streamType) {
            // Only LIVE stays live; every other stream type is requested as VOD.
            MediaItemStreamType.LIVE -> StreamType.LIVE
            else -> StreamType.VOD
        },
        network = network?.id,
        affiliate = network?.affiliate,
    )
}

fun MediaItemSourceType.toPlaybackEvent(): PlaybackSourceType = when(this) {
    MediaItemSourceType.NoneSourceType -> PlaybackSourceType.None
    MediaItemSourceType.DssSourceType -> PlaybackSourceType.Dss
    MediaItemSourceType.EntitlementSourceType -> PlaybackSourceType.Entitlement2
    MediaItemSourceType.ImaSessionSourceType -> PlaybackSourceType.ImaSession
    MediaItemSourceType.PreplaySourceType -> PlaybackSourceType.Preplay
    MediaItemSourceType.ShieldSourceType -> PlaybackSourceType.Shield
    // UnknownSourceType maps to None just like NoneSourceType, while custom sources keep their
    // name through Named.
    MediaItemSourceType.UnknownSourceType -> PlaybackSourceType.None
    is MediaItemSourceType.CustomSourceType -> PlaybackSourceType.Named(this.name)
}

/**
 * Each token field is read from userInfo and is null when userInfo is null, the key is missing, or
 * the value is not a String; mvpd is always null.
 */
fun AuthorizationPayload.toAuthToken(): Token {
    authenticatedProvider
    return Token(
        serializedToken = this.userInfo?.get("token") as? String,
        type = this.userInfo?.get("tokenType") as? String,
        resource = this.userInfo?.get("resource") as? String,
        mvpd = null,
        requestor = this.userInfo?.get("requestor") as? String,
    )
}
