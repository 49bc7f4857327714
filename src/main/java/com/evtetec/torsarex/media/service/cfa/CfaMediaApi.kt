package com.evtetec.torsarex.media.service.cfa

import retrofit2.http.GET
import retrofit2.http.Url
import com.evtetec.media.datasource.cfa.model.Media
import io.reactivex.Single

/**
 * Both calls take a fully built URL, so query parameters must already be appended before calling.
 */
interface CfaMediaApi {

    /**
     * Request a video based on a complete and encoded URL.
     * @param url The final remote URL of the video to request.
     */
    @GET
    fun getVideo(@Url url: String): Single<Media>

    /**
     * Request an audio clip based on a complete and encoded URL.
     * @param url The final remote URL of the audio clip to request.
     */
    @GET
    fun getAudio(@Url url: String): Single<Media>
}
