/*
 * Immutable value that holds one MediaItem, AuthorizationPayload, AdvertisingInfo and
 * PlaybackSession together, with data-class equality and copy over all four.
 */
package app.player.creation

import app.advertising.AdvertisingInfo
import payload.AuthorizationPayload
import app.media.model.MediaItem
import app.playback.PlaybackSession

data class PlayerCreationData(
        val mediaItem: MediaItem,
        val authorizationPayload: AuthorizationPayload,
        val advertisingInfo: AdvertisingInfo,
        val playbackSession: PlaybackSession
)
