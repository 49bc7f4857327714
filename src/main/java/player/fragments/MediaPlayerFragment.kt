/*
 * Forwards system callbacks into the player: activity results become system events, and
 * picture-in-picture changes become commands on the injected store.
 */
package player.fragments

import android.content.Intent
import app.event.ActivityResult
import app.player4.PlayerCommand
import app.player4.PlayerCommandStore
import com.evtetec.media.video.injection.VideoPlayerComponent
import com.evtetec.mvi.MviFragment
import javax.inject.Inject

class MediaPlayerFragment : MviFragment<VideoPlayerComponent>() {

    /**
     * This is set by injection; posting before then throws, because the property is lateinit.
     */
    @Inject
    lateinit var mediaPlayerCommandRelay: PlayerCommandStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The event always carries 30845, not the incoming requestCode. The super call runs after
        // the event is sent.
        sendSystemEvent(ActivityResult(30845, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        mediaPlayerCommandRelay.post(PlayerCommand.TogglePictureInPictureMode(isInPictureInPictureMode))
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }
}
