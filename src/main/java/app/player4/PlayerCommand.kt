/*
 * Lists the commands that PlayerCommandStore posts to players. Every command except
 * TogglePictureInPictureMode names its target through playerId. Being data classes, they compare
 * by value.
 */
package app.player4

import com.evtetec.media.common.analytics.VideoStartType

sealed class PlayerCommand {

    data class Pause(val playerId: String) : PlayerCommand()

    data class PauseOthers(val playerId: String) : PlayerCommand()

    data class ExitPresentationMode(val playerId: String) : PlayerCommand()

    /**
     * This command has no playerId field, unlike every other command.
     */
    data class TogglePictureInPictureMode(val isInPictureInPictureMode: Boolean) :
        PlayerCommand()

    data class ToggleControls(
        val playerId: String,
        val isEnabled: Boolean
    ) : PlayerCommand()

    data class ToggleMuteAudio(
        val playerId: String,
        val isMuted: Boolean
    ) : PlayerCommand()

    data class EnableSkipControls(
        val playerId: String,
        val skipNextEnabled: Boolean,
        val skipPreviousEnabled: Boolean
    ) : PlayerCommand()

    /**
     * Bundles what one start of playback needs: media id, type, free-form params, skip button
     * states, start type and bingeCount.
     */
    data class PlayContent(
        val playerId: String,
        val mediaId: String,
        val type: String,
        val params: Map<String, Any>,
        val skipNextEnabled: Boolean,
        val skipPreviousEnabled: Boolean,
        val startType: VideoStartType,
        val bingeCount: Int
    ) : PlayerCommand()
}
