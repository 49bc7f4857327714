/*
 * Turns an existing listener into a PlayerPlugin whose createPlayerPlugin ignores all its
 * arguments and returns that same listener on every call, named by PluginDefaults.
 */
package app.plugins

import app.media.model.MediaItem
import app.playback.PlaybackSession
import com.evtetec.dtci.media.player.configuration.model.Feature
import media.listener.MediaSessionListener
import payload.AuthorizationPayload

fun wrapPlayerPlugin(playerPlugin: MediaSessionListener): PlayerPlugin = object : PlayerPlugin {
    override val name: String
        get() = PluginDefaults.getDefaultName(this)
    override fun createPlayerPlugin(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload,
        playbackSession: PlaybackSession?,
        configuration: Feature?
    ) = playerPlugin
}
