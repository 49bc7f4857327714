/*
 * Defines the calls CfaMediaItemDataSource chooses between by type. Each call returns the raw
 * Media list for one media kind.
 */
package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.common.error.Reason
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single
import app.media.errors.create as createMediaException

interface CfaService {
    fun requestVideo(params: MediaItemParams): Single<List<Media>>
    fun requestAudio(params: MediaItemParams): Single<List<Media>>

    // Podcasts are rejected unless an implementation supports them
    fun requestPodcast(params: MediaItemParams): Single<List<Media>> {
        // Uses code "002", the same code the loader returns for an unknown type.
        return Single.error(createMediaException(Reason.UNEXPECTED_ERROR, "Podcast not supported.",
            "002"))
    }
}
