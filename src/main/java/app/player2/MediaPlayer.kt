/*
 * Declares the contract of a media player: playback control, position and state queries, and
 * RxJava streams for position, buffering, errors, captions, lifecycle, status, resolution, title
 * and bitrate. A view or surface is attached, prepareAt yields the player through a Single, and
 * release ends its use. The helpers in MediaPlayerKt build toggling and relative seeking on
 * getPlaybackStatus, getCurrentPosition, setPlaybackRate, seekTo and updatePosition.
 */
package app.player2

import android.view.SurfaceHolder
import android.view.View
import ads.AdPlayer
import app.listener.ViewCallback
import com.evtetec.media.playbacksession.advertisingInfo.AdProvider
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.common.Bitrate
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.player.tracks.TrackManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.Pair
import stream.StreamInfo

interface MediaPlayer {
    val mediaSession: AdPlayer?
    fun getCurrentPosition(timeUnit: TimeUnit): Int
    fun isBuffering(): Boolean
    fun isPlaying(): Boolean
    fun isLive(): Boolean
    fun observePosition(updateFrequency: Long, timeUnit: TimeUnit): Observable<Int>
    fun observeBufferPercent(): Observable<Int>
    fun observeErrors(severity: Severity): Observable<MediaException>
    fun observeCaptions(): Observable<String>
    fun observeLifecycle(): Observable<MediaPlayer>
    fun observePlaybackRange(): Observable<Pair<Float, Float>>
    fun observePlaybackStatus(): Observable<PlaybackStatus>
    fun getPlaybackStatus(): PlaybackStatus
    fun observeResolution(): Observable<Pair<Int, Int>>
    fun observeTitle(): Observable<String>
    fun start()
    fun pause()
    fun stop()
    fun replay()
    /**
     * The seek helpers call seekTo first and then this method with the same value.
     */
    fun updatePosition(position: Int)
    fun setMuted(muted: Boolean)
    fun seekTo(position: Int)
    fun getSegmentAt(millis: Int): Completable
    fun attachView(playerView: View?)
    fun attachSurface(surfaceHolder: SurfaceHolder?)
    fun prepareAt(startPosition: Int): Single<MediaPlayer>
    fun release()
    fun getPrerollAdProvider(): AdProvider
    fun getMetricsSession(): ViewCallback
    fun getDuration(): Int
    fun setPlaybackRate(playbackRate: Int)
    fun setLooping(looping: Boolean)
    fun setStereoBalance(left: Float, right: Float)
    fun observeBitrateChange(bitrate: Bitrate): Observable<Long>
    fun getTrackManager(): TrackManager
    fun getStreamInfo(): StreamInfo
}
