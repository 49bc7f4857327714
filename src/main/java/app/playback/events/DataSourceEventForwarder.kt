/*
 * Adapts ExoPlayer media source load callbacks for one data source into calls on a shared
 * MediaLoadEventAggregator. Each callback tags its event with the DataSourceInfo given at
 * construction, so one aggregator can tell the data sources apart. Most callbacks drop the
 * player's arguments and pass only that tag.
 */
package app.playback.events

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener
import data.source.DataSourceInfo
import java.io.IOException

/**
 * One forwarder is bound to one DataSourceInfo, and several forwarders may share the same
 * aggregator.
 */
class DataSourceEventForwarder(
    private val dataSourceInfo: DataSourceInfo,
    private val aggregateListener: MediaLoadEventAggregator
) :
    MediaSourceEventListener {

    /**
     * Only the IOException is forwarded; the wasCanceled flag, load info and media data are
     * discarded.
     */
    override fun onLoadError(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        aggregateListener.notifyLoadError(error, dataSourceInfo)
    }

    override fun onLoadCompleted(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        aggregateListener.notifyLoadCompleted(dataSourceInfo)
    }

    override fun onUpstreamDiscarded(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        // Of the media source parameters, nothing but the tag reaches the aggregator.
        aggregateListener.notifyUpstreamDiscarded(dataSourceInfo)
    }

    override fun onLoadStarted(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        aggregateListener.notifyLoadStarted(dataSourceInfo)
    }

    override fun onLoadCanceled(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        aggregateListener.notifyLoadCanceled(dataSourceInfo)
    }

    override fun onDownstreamFormatChanged(
        shuffledWindowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        // This is the only callback that forwards the window index, period id and load data, which
        // the aggregator bundles as a Triple keyed by the tag.
        aggregateListener.notifyMediaLoad(
            shuffledWindowIndex,
            mediaPeriodId,
            mediaLoadData,
            dataSourceInfo
        )
    }

}
