/*
 * Relays ExoPlayer media source callbacks for a single source into RxJava PublishSubjects, one
 * subject per event kind. Unlike DataSourceEventForwarder, it carries no source tag, and most
 * events are emitted as Unit signals without their arguments. Downstream-format changes go out
 * through getMediaLoadStream, and completed loads go out through getLoadCompletedStream.
 */
package app.playback.events

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException

class MediaSourceEventRelay : MediaSourceEventListener {

    /**
     * Start, discard, cancel and complete events are emitted as Unit, so subscribers learn that an
     * event happened but receive none of its details.
     */
    private val loadStartedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each value holds the index, nullable period id and load data from onDownstreamFormatChanged,
     * in that order.
     */
    private val triggerSubject: PublishSubject<Triple<Int, MediaPeriodId?, MediaLoadData>> =
        PublishSubject.create()

    private val upstreamDiscardedSubject: PublishSubject<Unit> = PublishSubject.create()

    private val loadCanceledSubject: PublishSubject<Unit> = PublishSubject.create()

    private val loadCompletedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Unlike the Unit subjects, error values carry the IOException itself.
     */
    private val loadErrorSubject: PublishSubject<IOException> = PublishSubject.create()

    /**
     * share() gives all subscribers one subscription to the subject. Nothing is buffered, so a
     * late subscriber misses earlier format changes.
     */
    fun getMediaLoadStream(): Observable<Triple<Int, MediaPeriodId?, MediaLoadData>> {
        return triggerSubject.share()
    }

    fun getLoadCompletedStream() : Observable<Unit> {
        return loadCompletedSubject.share()
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // All arguments are dropped; only the fact that a load completed is signalled.
        loadCompletedSubject.onNext(Unit)
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Only the exception is kept; the wasCanceled flag is not passed on.
        loadErrorSubject.onNext(error)
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        upstreamDiscardedSubject.onNext(Unit)
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        loadStartedSubject.onNext(Unit)
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        loadCanceledSubject.onNext(Unit)
    }

    override fun onDownstreamFormatChanged(
        periodIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        // The first callback argument becomes the Triple's first element, here named periodIndex,
        // while the other callbacks name the same position windowIndex.
        triggerSubject.onNext(Triple(periodIndex, mediaPeriodId, mediaLoadData))
    }

}
