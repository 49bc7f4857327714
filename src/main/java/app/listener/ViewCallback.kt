/*
 * Callbacks for a MediaPlayer result, a cancellation, or an integer position change.
 */
package app.listener

import app.player2.MediaPlayer

interface ViewCallback {
    fun onResult(player: MediaPlayer)
    fun onCancel()
    fun onPositionChanged(position: Int)
}
