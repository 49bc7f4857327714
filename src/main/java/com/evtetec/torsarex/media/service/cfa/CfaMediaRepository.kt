/*
 * Fetches one video or audio Media item in the shape CfaService expects. Each request method
 * resolves the path id to an endpoint URL through endpointRepository, appends the request's raw
 * parameters, calls the matching CfaMediaApi method and wraps the result in a one-element list.
 * Any failure in that chain is converted by fromThrowable, which is given the current connectivity
 * state. A null or empty path id returns an error Single without asking for an endpoint.
 */
package com.evtetec.torsarex.media.service.cfa

import android.net.Uri
import com.evtetec.ConnectivityService
import com.evtetec.media.common.error.Reason
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.datasource.source.MediaItemParams
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import app.media.errors.create
import app.media.errors.fromThrowable
import io.reactivex.Single

class CfaMediaRepository(
    private val api: CfaMediaApi,
    private val connectivityService: ConnectivityService,
    private val endpointRepository: EndpointRepository
) : CfaService {

    override fun requestVideo(params: MediaItemParams): Single<List<Media>> {
        val pathId = params.pathId
        // The null/empty check comes first, so getVideoUrl never receives a blank id. The caller
        // gets the shared error Single instead.
        return if (pathId.isNullOrEmpty()) {
            incorrectIdErrorSingle()
        } else endpointRepository.getVideoUrl(pathId)
                .map { url ->
                    // Append the request's query parameters to the endpoint URL
                    val builder = Uri.parse(url).buildUpon()
                    // Pairs are appended in order and any query already on the endpoint URL is
                    // kept. Duplicate keys are not merged, so (a, 1) and (a, 2) add a=1&a=2.
                    params.rawParameters.forEach {
                        builder.appendQueryParameter(it.first, it.second)
                    }
                    builder.build().toString()
                }
                .flatMap { api.getVideo(it) }
                .map { media -> listOf(media) }
                .onErrorResumeNext {
                    // connectivityService.isConnected is read only when an error arrives. This
                    // covers failures from the endpoint lookup, the URL building and the API call
                    // alike.
                    Single.error(
                        it.fromThrowable(
                            internetConnected = connectivityService.isConnected
                        )
                    )
                }
    }

    override fun requestAudio(params: MediaItemParams): Single<List<Media>> {
        val pathId = params.pathId
        return if (pathId.isNullOrEmpty()) {
            // The audio chain is the same as the video chain apart from getAudioUrl and
            // api.getAudio.
            incorrectIdErrorSingle()
        } else endpointRepository.getAudioUrl(pathId)
                .map { url ->
                    // Append the request's query parameters to the endpoint URL
                    val builder = Uri.parse(url).buildUpon()
                    params.rawParameters.forEach {
                        builder.appendQueryParameter(it.first, it.second)
                    }
                    builder.build().toString()
                }
                .flatMap { api.getAudio(it) }
                .map { media -> listOf(media) }
                .onErrorResumeNext {
                    Single.error(
                        it.fromThrowable(
                            internetConnected = connectivityService.isConnected
                        )
                    )
                }
    }

    /**
     * Both request methods use this error. It always carries Reason.UNEXPECTED_ERROR and error
     * code 002, and it skips the connectivity check.
     */
    private fun incorrectIdErrorSingle(): Single<List<Media>> {
        return Single.error(
            create(
                Reason.UNEXPECTED_ERROR,
                message = "Incorrect id, unable to request audio.",
                errorCode = "002"
            )
        )
    }
}
