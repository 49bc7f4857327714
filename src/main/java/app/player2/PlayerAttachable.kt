/*
 * Contract for objects that attach themselves to a MediaPlayer.
 */
package app.player2

interface PlayerAttachable {
    fun attach(player: MediaPlayer)
}
