package app.playback.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Analytics listener that publishes the value received in [onDroppedVideoFrames] to subscribers of [getEventSubject].
 */
class PlaybackAnalyticsListener : AnalyticsListener {
    /**
     * Late subscribers miss earlier indices because PublishSubject does not replay.
     */
    private val eventSubject = PublishSubject.create<Int>()

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        mediaItemIndex: Int,
        positionMs: Long
    ) {
        // Only the media item index is forwarded; eventTime and positionMs are dropped.
        eventSubject.onNext(mediaItemIndex)
    }

    fun getEventSubject(): Observable<Int> {
        return eventSubject
    }
}
