/*
 * Holds at most one MediaPlayer at a time. Assigning a new player or calling clear first releases
 * the current one through PlayerReleaser.
 */
package player

import app.player2.MediaPlayer

class PlayerHolder {
  private var player: MediaPlayer? = null

  var mediaPlayer: MediaPlayer?
    get() = player
    set(player) = replacePlayer(player)

  /**
   * Clear the [MediaPlayer] that is being held.
   */
  fun clear() {
    replacePlayer(null)
  }

  private fun replacePlayer(player: MediaPlayer?) {
    PlayerReleaser.release(mediaPlayer)
    this.player = player
  }
}
