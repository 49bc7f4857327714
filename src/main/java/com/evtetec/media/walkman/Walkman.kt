package com.evtetec.media.walkman

import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.player.common.Bitrate
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.player.common.model.TrackRole
import data.source.DataSourceInfo
import data.source.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.Single
import media.AuthenticationItem
import media.Quality
import media.Track
import java.util.concurrent.TimeUnit

interface Walkman {

    /*--[Static]--*/

    companion object {
        /**
         * Only read inside this companion; kept apart from the DRM map, so an edit to one is not
         * reflected in the other.
         */
        private val uplynkSourceParams: Map<String, String> = mapOf(
            "SourceProvider" to "uplynk"
        )

        /**
         * Repeats the SourceProvider entry and adds the DRM type and license endpoint, so this map
         * stands alone as a full parameter set.
         */
        private val widevineDrmParams: Map<String, String> = mapOf(
            "SourceProvider" to "uplynk",
            "DrmType" to "widevine",
            "DrmLicenseURL" to "https://content.uplynk.com/wv"
        )
    }

    /*--[Lifecycle]--*/

    enum class MediaType {
        DASH, HLS, PROGRESSIVE
    }

    fun getPlaybackState(): Int

    fun setSurfaceHolder(holder: SurfaceHolder)

    fun setVideoView(view: View)

    fun start()

    fun loadWithTracks(assetPath: String, tracks: Set<TrackRole>, start: Boolean)

    fun prepare()
    fun release2()
    fun stop()

    /*--[Playback]--*/

    fun getPosition(timeUnit: TimeUnit): Long
    fun getCurrentPosition(): Int

    fun observePosition(): Observable<Long>

    /**
     * Returns Int while getPosition returns Long, so a large position in a fine unit may not fit.
     */
    fun getBufferedPosition(timeUnit: TimeUnit): Int

    fun observeBufferedPosition(): Observable<Long>

    fun observeStalling(): Observable<StallingEvent>

    fun getVolume(): Int
    fun setStereoVolume(left: Float, right: Float)

    fun getTextTracks(): List<Track.TextTrack2>
    fun getAudioTracks(): List<Track.AudioTrack>

    fun observeVolume(): Observable<Int>

    fun observeDuration(): Observable<Long>

    /**
     * Relative offset in milliseconds; the Single yields this same player once the seek is
     * handled.
     */
    fun seekBy(millis: Int): Single<Walkman>

    fun observeSeekCompleted(): Observable<Unit>

    fun isPlaying2(): Boolean

    fun pause2()

    fun observeReady(): Observable<Walkman>

    fun seekTo2(startPosition: Int): Single<Walkman>

    fun selectTracks(assetPath: String, roles: Set<TrackRole>)

    fun observeTracks(): Observable<PrivFrameInfo>

    fun setMuted(muted: Boolean)

    /*--[Rate Control]--*/

    fun setMaxBitrate(maxBitrateKpbs: Int)

    /**
     * The unit argument picks the scale of every emitted value, so callers must pass the one they
     * expect.
     */
    fun observeBitrateInUnit(unit: Bitrate): Observable<Long>

    fun observeBitrateLimit(unit: Bitrate): Observable<Long>

    fun getMediaItem(): AuthenticationItem

    fun setEventListener(info: DataSourceInfo)

    fun observeQuality(): Observable<Quality>
    fun observeVideoSize(): Observable<Pair<Int, Int>>
    fun observeStatus(): Observable<PlaybackStatus>
    fun observeErrors(): Observable<MediaException>
}
