/*
 * Contract for a named plugin that builds a MediaSessionListener from a media item, an
 * authorization payload, and an optional playback session and feature configuration.
 */
package app.plugins

import app.media.model.MediaItem
import app.playback.PlaybackSession
import com.evtetec.dtci.media.player.configuration.model.Feature
import media.listener.MediaSessionListener
import payload.AuthorizationPayload

interface PlayerPlugin {
    val name: String
    fun createPlayerPlugin(mediaItem: MediaItem, authorizationPayload: AuthorizationPayload, playbackSession: PlaybackSession?, configuration: Feature?): MediaSessionListener
}
