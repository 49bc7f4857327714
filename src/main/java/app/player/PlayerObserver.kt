/*
 * Forwards position changes to the player it was handed, but turns forwarding off during an IMA ad
 * break.
 */
package app.player

import ads.AdAssetType
import app.listener.ItemListenerHelper
import app.listener.ViewCallback
import app.player2.MediaPlayer
import java.util.concurrent.TimeUnit

/**
 * onResult must run before onPositionChanged does anything, since player stays null until then.
 */
open class PlayerObserver: ViewCallback {

    private var player: MediaPlayer? = null
    private var enabled = true

    override fun onCancel() {
        ItemListenerHelper.attach(this)
    }

    /**
     * The position is passed on as the playback rate.
     */
    override fun onPositionChanged(position: Int) {
        if (enabled) {
            player?.setPlaybackRate(position)
        }
    }

    override fun onResult(player: MediaPlayer) {
        this.player = player
        val adPlayer = player.mediaSession
        // Disabled when an IMA source reports a marker with a positive value at the current position.
        val isInMidroll = adPlayer?.getAdBreakMarkers(player.getCurrentPosition(TimeUnit.MILLISECONDS))?.any { it.first > 0 } ?: false
        // Example: a marker with first = 5 and an Ima source gives enabled false; with no
        // mediaSession, isInMidroll is false and enabled stays true.
        enabled = !(isInMidroll && adPlayer?.sourceType == AdAssetType.Ima)
    }

}
