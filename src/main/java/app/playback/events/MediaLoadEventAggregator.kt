/*
 * Merges load events from many data sources into one set of RxJava PublishSubjects, one subject
 * per event kind, each value tagged with its DataSourceInfo. DataSourceEventForwarder instances
 * call the notify methods, and subscribers read the error stream. Because the subjects are
 * PublishSubjects, values emitted before a subscription are not replayed.
 */
package app.playback.events

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import data.source.DataSourceInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException

class MediaLoadEventAggregator {

    private val loadStartedSubject = PublishSubject.create<DataSourceInfo>()

    /**
     * Each value pairs the source tag with a Triple of window index, nullable period id and the
     * load data.
     */
    private val mediaLoadSubject =
        PublishSubject.create<Pair<DataSourceInfo, Triple<Int, MediaPeriodId?, MediaLoadData>>>()

    private val upstreamDiscardedSubject = PublishSubject.create<DataSourceInfo>()

    private val loadCanceledSubject = PublishSubject.create<DataSourceInfo>()

    private val loadCompletedSubject = PublishSubject.create<DataSourceInfo>()

    private val loadErrorSubject = PublishSubject.create<Pair<DataSourceInfo, IOException>>()

    /**
     * share() makes all subscribers use one subscription to the subject. A subscriber added after
     * an error was emitted does not receive that error.
     */
    fun getLoadErrorStream() : Observable<Pair<DataSourceInfo, IOException>> {
        return loadErrorSubject.share()
    }

    fun notifyMediaLoad(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        mediaLoadData: MediaLoadData,
        dataSourceInfo: DataSourceInfo
    ) {
        // Bundles the tag and the period details into one value so each emission carries both.
        mediaLoadSubject.onNext(dataSourceInfo to Triple(shuffledWindowIndex, mediaPeriodId, mediaLoadData))
    }

    fun notifyLoadCanceled(dataSourceInfo: DataSourceInfo) {
        loadCanceledSubject.onNext(dataSourceInfo)
    }

    fun notifyLoadCompleted(dataSourceInfo: DataSourceInfo) {
        loadCompletedSubject.onNext(dataSourceInfo)
    }

    fun notifyLoadError(error: IOException, dataSourceInfo: DataSourceInfo) {
        // The pair is ordered tag first, then the error, which is the reverse of this method's
        // parameters.
        loadErrorSubject.onNext(dataSourceInfo to error)
    }

    fun notifyLoadStarted(dataSourceInfo: DataSourceInfo) {
        loadStartedSubject.onNext(dataSourceInfo)
    }

     fun notifyUpstreamDiscarded(dataSourceInfo: DataSourceInfo) {
        upstreamDiscardedSubject.onNext(dataSourceInfo)
    }

}
