package com.evtetec.media.datasource.source

import app.media.model.MediaItem
import itemview.ItemView
import hs.w_2
import java.net.URL

interface MediaItemLoader {

    /**
     * Params and tracker may be null; results arrive through the returned w_2.
     */
    fun fetchTracks(
        params: MediaItemParams?,
        url: URL,
        mediaItemTracker: ItemView?
    ): w_2<List<MediaItem>>
}
