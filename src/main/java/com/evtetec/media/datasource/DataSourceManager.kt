/*
 * Routes a media item request to the loader registered for its DataSourceType and reports progress
 * and failures to an optional tracker. A type with no registered loader yields an error instead of
 * a call. Every failure that reaches the caller is a MediaException, and the tracker receives it
 * through onError.
 */
package com.evtetec.media.datasource

import com.evtetec.media.common.error.Reason
import com.evtetec.media.datasource.source.MediaItemLoader
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single
import java.net.URL
import app.media.model.MediaItem
import itemview.ItemView

class DataSourceManager {
    /**
     * Holds one loader per type; registering the same type again replaces the earlier loader.
     */
    private val dataSourceMap = mutableMapOf<DataSourceType, MediaItemLoader>()

    fun fetchMediaItem(dataSourceType: DataSourceType, params: MediaItemParams, url: URL?, mediaItemTracker: ItemView?): Single<List<MediaItem>> {
        // Runs as soon as fetchMediaItem is called, before anything subscribes, and even when no
        // loader is found.
        mediaItemTracker?.fetchMediaData(params.pathId)

        val dataSource = dataSourceMap[dataSourceType]

        return if (dataSource == null) {
            // A plain Throwable is not a MediaException, so toMediaException wraps it with reason
            // INVALID_MEDIA.
            toMediaException(Throwable("DataSourceType does not exist, unable to request MediaItem")).let { mediaException ->
                mediaItemTracker?.onError(mediaException)
                Single.error(mediaException)
            }
        } else {
            // An empty list is thrown inside map, so it also passes through onErrorResumeNext,
            // which returns it unchanged and calls onError once; a non-empty list reports only its
            // first item.
            dataSource.requestMediaItems(params, url, mediaItemTracker)
                .map { mediaItems ->
                    if (mediaItems.isEmpty()) throw com.evtetec.media.common.error.MediaException(Reason.INVALID_MEDIA, component = "MI", feature = "UNK", errorCode = "000", message = "No MediaItems were found")
                    mediaItemTracker?.onMediaItem(mediaItems.first())
                    mediaItems
                }
                .onErrorResumeNext { throwable ->
                    toMediaException(throwable).let { mediaException ->
                        mediaItemTracker?.onError(mediaException)
                        Single.error(mediaException)
                    }
                }
        }
    }

    fun registerDataSource(dataSourceType: DataSourceType, mediaItemDataSource: MediaItemLoader) {
        dataSourceMap[dataSourceType] = mediaItemDataSource
    }
}
