/*
 * Keeps the current MediaPlayerContext for one player and keeps its orientation in step with the
 * device configuration. The context starts from fixed defaults. The setters replace it whole or
 * change only the start type, and the getter refreshes the orientation before returning it.
 */
package app.media.context

import android.content.Context
import android.content.res.Configuration
import com.evtetec.dtci.cuento.telx.media.StartTypes

class MediaPlayerContextHolder(
    private val context: Context,
    playerVersion: String
) {

    /**
     * The orientation is read once here from the configuration, and later rotations are applied
     * only when getPlayerContext runs.
     */
    private var playerContext = MediaPlayerContext(
        bingeCount = 1,
        isMuted = false,
        savedListContent = false,
        orientation = if (isLandscape()) "landscape" else "portrait",
        pathAuth = false,
        mvpd = "NA",
        startType = StartTypes.MANUAL,
        playerName = "ExoPlayer",
        playerVersion = playerVersion,
        origin = "fullscreen",
        adobePlayerName = "Unified_TMS",
        authorized = false,
        player = "unifiedplayer",
        videoResolution = "NA",
        isPictureInPictureMode = false,
        isLiveVideo = false
    )

    private fun isLandscape(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun getPlayerContext(): MediaPlayerContext {
        val currentOrientation = if (isLandscape()) "landscape" else "portrait"
        // Copies only when the orientation differs, so repeated calls in the same orientation
        // return the same instance.
        if (playerContext.orientation != currentOrientation) {
            playerContext = playerContext.copy(orientation = currentOrientation)
        }

        return playerContext
    }

    fun setPlayerContext(context: MediaPlayerContext) {
        // Replaces every field, including orientation, which the next getPlayerContext call
        // overwrites if it does not match the device.
        playerContext = context
    }

    fun setStartType(startType: StartTypes) {
        // Keeps all other fields, so values stored by an earlier setPlayerContext call survive and
        // only startType changes.
        playerContext = playerContext.copy(startType = startType)
    }
}
