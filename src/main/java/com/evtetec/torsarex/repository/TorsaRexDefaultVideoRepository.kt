/*
 * Wraps a VideoSource and forwards all its members through delegation. loadVideo and handleError
 * are overridden so that each video they emit goes through copyVideoWithMetadata, which sets
 * metadata.created to null.
 */
package com.evtetec.torsarex.repository

import app.media.Video as Video2
import app.media.VideoSource
import com.evtetec.model.core.Metadata
import io.reactivex.Maybe
import io.reactivex.Single

class TorsaRexDefaultVideoRepository(
    private val videoRepository: VideoSource
) : VideoSource by videoRepository {
    override fun loadVideo(id: String): Single<Video2> {
        return videoRepository.loadVideo(id).map {
            it.copyVideoWithMetadata()
        }
    }

    // Copies the video with the metadata's created value, the date it shows, cleared.
    private fun Video2.copyVideoWithMetadata(): Video2 {
        // When a video has no metadata, the safe call skips copy and metadata stays null.
        val metadata = metadata?.copy(created = null)
        return copy(metadata = metadata)
    }

    /**
     * A fallback video from handleError is cleared the same way as a loaded one.
     */
    override fun handleError(throwable: Throwable): Maybe<Video2> {
        return videoRepository.handleError(throwable).map {
            it.copyVideoWithMetadata()
        }
    }
}
