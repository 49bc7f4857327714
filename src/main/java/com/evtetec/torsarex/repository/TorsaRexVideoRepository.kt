package com.evtetec.torsarex.repository

import com.evtetec.api.unison.raw.VideoResponse
import com.evtetec.api.unison.raw.VideoResponseJsonAdapter
import com.evtetec.cuento.cfa.mapping.mapVideo
import com.evtetec.store.EntityReader
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import download.DownloadRepository
import domain.entitlement.EntitlementSet
import app.media.Video
import app.media.VideoSource
import retrofit2.HttpException

/**
 * An implementation of [VideoSource] that relies on an [EntityReader] for modeled data and the
 * [DownloadRepository] to determine and change whether a video is bookmarked.
 *
 * @param store an [EntityReader] for [Video] entities
 * @param libraryRepository the user's library of bookmarked items
 */
class TorsaRexVideoRepository(
    private val store: EntityReader<Video, String>,
    private val libraryRepository: DownloadRepository,
    private val entitlementRepository: EntitlementSet<*>,
) : VideoSource {

    /**
     * Reads a failed HTTP call's error body as a video response; a missing response, body or
     * source gives null, and use closes the source.
     */
    private fun HttpException.parseVideoResponse(): VideoResponse? {
        val adapter = VideoResponseJsonAdapter(Moshi.Builder().build())
        return response()?.errorBody()?.source()?.use { source ->
            val reader = JsonReader.of(source)
            val videoResponse = adapter.fromJson(reader)
            // Trailing data after the first JSON value is rejected rather than ignored, so such a
            // body throws instead of returning a partial result.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            videoResponse
        }
    }

    override fun loadVideo(id: String): io.reactivex.Single<Video> = store.read(id)

    /**
     * Requires the injected repository to be a TorsaRexLibraryRepository, or the cast throws;
     * matches on both content type and id.
     */
    override fun checkAvailable(videoId: String): io.reactivex.Single<Boolean> =
        (libraryRepository as TorsaRexLibraryRepository).observeProgress()
            .map { library -> library.any { it.contentType == "video" && it.id == videoId } }

    /**
     * isLive is ignored here; bookmarking depends only on whether any entitlement is present.
     */
    override fun setLiveMode(isLive: Boolean): io.reactivex.Single<Boolean> =
        entitlementRepository.entitlementsFlow().firstOrError().map { it.isNotEmpty() }

    override fun handleError(throwable: Throwable): io.reactivex.Maybe<Video> =
        io.reactivex.Maybe.fromCallable {
            // Only HTTP errors are inspected for a video; other throwables and bodies without one
            // give null.
            when (throwable) {
                is HttpException -> throwable.parseVideoResponse()?.video?.let { mapVideo(it) }
                else -> null
            }
        }

    /**
     * Uses the same "video" content type that checkAvailable matches on.
     */
    override fun markVideoWatched(videoId: String): io.reactivex.Completable =
        libraryRepository.enqueueDownload(videoId, "video")

    override fun clearVideo(videoId: String): io.reactivex.Completable =
        libraryRepository.cancelDownload(videoId, "video")
}
