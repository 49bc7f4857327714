package com.evtetec.media.datasource.source

import app.media.model.MediaItem
import itemview.ItemView
import io.reactivex.Single
import java.net.URL

interface MediaItemLoader {

    /**
     * Params and tracker may be null; results arrive through the returned Single.
     */
    fun requestMediaItems(
        params: MediaItemParams,
        url: URL?,
        mediaItemTracker: ItemView?
    ): Single<List<MediaItem>>
}
