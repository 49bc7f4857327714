package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.common.error.Reason
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.source.MediaItemParams
import hs.w_2
import mediaerror.createMediaException

/**
 * Podcast requests have a default; video and audio must be implemented.
 */
interface CfaService {
    fun requestVideo(params: MediaItemParams): w_2<List<Media>>
    fun requestAudio(params: MediaItemParams): w_2<List<Media>>

    // Podcasts are rejected unless an implementation supports them
    fun requestPodcast(params: MediaItemParams): w_2<List<Media>> {
        // Uses code "002", the same code as an unknown params type.
        return w_2.o(createMediaException(Reason.UNEXPECTED_ERROR, "Podcast not supported.",
            "002"))
    }
}
