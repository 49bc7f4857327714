/*
 * Tears a player down: it stops and releases the player, then detaches its surface, view and
 * session obstruction views; a null player is ignored.
 */
package player

import app.player2.MediaPlayer

object PlayerReleaser {
  @JvmStatic
  fun release(player: MediaPlayer?) {
    if (player == null) return

    player.stop()
    player.release()
    player.attachSurface(null)
    player.attachView(null)

    player.mediaSession?.addObstructionViews(null)
  }
}
