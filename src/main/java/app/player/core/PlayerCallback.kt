package app.player.core

import com.evtetec.media.common.error.MediaException

/**
 * A player callback, told when the playback session fails.
 */
interface PlayerCallback {
    fun onError(error: MediaException)
}
