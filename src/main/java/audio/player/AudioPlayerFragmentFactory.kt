/*
 * Builds an AudioPlayerFragment with the player id and audio id stored as its fragment arguments.
 */
package audio.player

import android.os.Bundle

fun create(playerId: String, audioId: String) = AudioPlayerFragment().apply {
    arguments = Bundle().apply {
        putString("ARGUMENT_FRAGMENT_AUDIO_PLAYER_ID", playerId)
        putString("ARGUMENT_FRAGMENT_AUDIO_ID", audioId)
    }
}
