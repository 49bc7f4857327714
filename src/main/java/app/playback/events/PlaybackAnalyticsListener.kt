package app.playback.events

import hs.p_2
import io.reactivex.subjects.PublishSubject
import m2.c_2

/**
 * Analytics listener that publishes the value received in [X] to subscribers of [getEventSubject].
 */
class PlaybackAnalyticsListener : c_2 {
    /**
     * Late subscribers miss earlier indices because PublishSubject does not replay.
     */
    private val eventSubject = PublishSubject.create<Int>()

    override fun X(
        eventTime: c_2.a_2,
        mediaItemIndex: Int,
        positionMs: Long
    ) {
        // Only the media item index is forwarded; eventTime and positionMs are dropped.
        eventSubject.onNext(mediaItemIndex)
    }

    fun getEventSubject(): p_2<Int> {
        return eventSubject
    }
}
