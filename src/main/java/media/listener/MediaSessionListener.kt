/*
 * Callback contract for media session events such as playback state, position and timing, errors,
 * ads, playlist tracks and cues, custom data and metadata updates. Implementers must define every
 * callback except onCountChanged, which ignores its count by default, and observeErrors, which
 * returns null unless overridden.
 */
package media.listener

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.plugin.event.StallingEvent
import io.reactivex.Observable
import media.analytics.AdBreakData
import media.analytics.AdData
import media.analytics.BufferedData
import media.analytics.MediaSession

interface MediaSessionListener {
    fun onSessionStarted(adData: AdData)
    fun onPositionChanged(msec: Int)
    fun onSessionEnded(adData: AdData)
    fun onFlagsChanged(videoFlags: Int, audioFlag: Boolean, drmFlag: Boolean)
    fun onSizeChanged(width: Int, height: Int)
    fun onError(exception: Exception, description: String)
    fun onFatalError(exception: Exception, category: String, code: String, description: String, fatal: Boolean)
    fun onEvent(type: Int, event: StallingEvent, data: BufferedData)
    fun onReadyChanged(isReady: Boolean)
    fun onPlayingChanged(isPlaying: Boolean)
    fun onLoadingChanged(isLoading: Boolean)
    fun onSeekStarted(msec: Int)
    fun onBufferingChanged(type: Int)
    fun onStateChanged(state: Int)
    fun onCountChanged(count: Int) {
        // do nothing
    }
    fun onCustomData(customData: Pair<String, ByteArray>)
    fun onTrackChanged(index: Int, playlistData: AdBreakData)
    fun onCueChanged(index: Int, playlistData: AdBreakData)
    fun onTimingUpdate(trueProgress: Long, trueDuration: Long, mediaTime: Long, playlistTime: Long, sessionTime: Long)
    fun onVolumeChanged(percent: Int)
    fun onRenditionChanged(percent: Int)
    fun onEnded(msec: Int)
    fun onProgressChanged(msec: Int)
    /**
     * When a caller passes only the session, metadata defaults to null and tag defaults to true.
     */
    fun onMetadataUpdate(mediaSession: MediaSession, metadata: Map<Any, Map<String, Any>>? = null, tag: Boolean = true)
    /**
     * A null return means the listener exposes no error stream.
     */
    fun observeErrors(): Observable<MediaException>? = null
}
