/*
 * Declares a player contract that callers use to attach output (a SurfaceHolder or a View), set a
 * DataSourceInfo, prepare, control playback and seeking, choose audio and text tracks, and read
 * position and metrics. Events come back as RxJava streams: playback status, errors, stalls,
 * buffering, frame counts, bitrates, metadata, video size and completion. Both prepare and
 * seekToSingle return a Single typed to Walkman, so a caller can chain further work onto those
 * steps.
 */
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
import media.PlaybackMetrics
import media.MetadataEvent
import media.TrackDisplayName
import java.util.concurrent.TimeUnit

interface Walkman {

    /*--[Static]--*/

    companion object {
        private val uplynkSourceParams: Map<String, String> = mapOf(
            "SourceProvider" to "uplynk"
        )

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

    fun getDuration(): Int

    fun setSurfaceHolder(mediaSurfaceHolder: SurfaceHolder?)

    fun setVideoView(videoView: View?)

    fun start()

    /**
     * Only language must be given. Roles default to an empty set and selectUndeterminedLanguage to
     * false, and language itself may be null.
     */
    fun selectTextTrack(language: String?, roles: Set<TrackRole> = emptySet(), selectUndeterminedLanguage: Boolean = false)

    fun seekToDefaultPosition()
    fun release()
    fun stop()

    /*--[Playback]--*/

    fun getAbsolutePosition(timeUnit: TimeUnit): Long
    fun getSelectedTextTrackIndex(): Int

    fun framesPerSecondObservable(): Observable<Long>

    /**
     * Returns an Int in the requested unit, while getAbsolutePosition returns a Long.
     */
    fun getPosition(timeUnit: TimeUnit): Int

    fun droppedFramesObservable(): Observable<Long>

    fun stallingObservable(): Observable<StallingEvent>

    fun getSelectedAudioTrackIndex(): Int
    fun setStereoVolume(left: Float, right: Float)

    fun getTextTracks(): List<TrackDisplayName.TextTrack2>
    fun getAudioTracks(): List<TrackDisplayName.AudioTrack>

    fun bufferingObservable(): Observable<Int>

    fun startupTimeObservable(): Observable<Long>

    /**
     * Unlike seekTo, this returns a Single typed to Walkman, so the seek can be chained. The
     * target is given in milliseconds as an Int.
     */
    fun seekToSingle(millis: Int): Single<Walkman>

    fun trackChangedObservable(): Observable<Unit>

    fun isPlaying(): Boolean

    fun pause()

    fun completionObservable(): Observable<Walkman>

    /**
     * startPosition is passed in at prepare time, and the returned Single lets the caller chain on
     * preparation.
     */
    fun prepare(startPosition: Int): Single<Walkman>

    fun selectAudioTrack(language: String?, roles: Set<TrackRole>)

    fun privFrameInfoObservable(): Observable<PrivFrameInfo>

    fun setLooping(looping: Boolean)

    /*--[Rate Control]--*/

    fun seekTo(millis: Int)

    /**
     * The Bitrate argument picks the unit of the emitted Long values. The same holds for
     * averageStreamQualityObservable.
     */
    fun streamQualityObservable(unit: Bitrate): Observable<Long>

    fun averageStreamQualityObservable(unit: Bitrate): Observable<Long>

    fun getPlaybackMetrics(): PlaybackMetrics

    fun setDataSource(dataSourceInfo: DataSourceInfo)

    fun metadataObservable(): Observable<MetadataEvent>
    fun videoSizeObservable(): Observable<Pair<Int, Int>>
    fun playbackStatusObservable(): Observable<PlaybackStatus>
    fun errorObservable(): Observable<MediaException>
}
