/*
 * Adds playback helpers to MediaPlayer: toggling, pause-if-playing on a nullable player, and
 * relative seeks in whole seconds.
 */
package app.player2

import com.evtetec.dtci.media.player.event.PlaybackStatus
import java.util.concurrent.TimeUnit

fun MediaPlayer.togglePlayback() {
    if (getPlaybackStatus() == PlaybackStatus.ENDED) replay() else start()
}

fun MediaPlayer?.pauseIfPlaying() {
    if (this != null && isPlaying()) pause()
}

fun MediaPlayer.seekForward(seconds: Int) {
    seekToPosition(getCurrentPosition(TimeUnit.MILLISECONDS) + seconds.secondsToMillis())
}

fun MediaPlayer.seekBackward(seconds: Int) {
    val seekPosition = getCurrentPosition(TimeUnit.MILLISECONDS) - seconds.secondsToMillis()
    // Backward seeks stop at 0: at 3000 ms, going back five seconds gives -2000, so 0 is used,
    // while forward seeks have no upper limit.
    seekToPosition(if (seekPosition < 0) 0 else seekPosition)
}

private fun MediaPlayer.seekToPosition(position: Int) {
    setPlaybackRate(100)
    seekTo(position)
    updatePosition(position)
}

private fun Int.secondsToMillis(): Int = this * 1000
