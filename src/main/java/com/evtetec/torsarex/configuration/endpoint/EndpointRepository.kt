package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * Section and layout URLs are each looked up by an id; the issue archive's, the browse landing's
 * and the magazine feed's need none; the recommended content's is looked up by a uid; the CFA
 * video and audio playback URLs by a media id.
 */
interface EndpointRepository {
    fun sectionUrl(id: String): Single<String>
    fun layoutUrl(id: String): Single<String>
    fun syteToEndpoint(): Single<String>
    fun browseLandingUrl(): Single<String>
    fun magazineFeedUrl(): Single<String>
    fun fetchByUid(uid: String): Single<String>
    fun getVideoUrl(id: String): Single<String>
    fun getAudioUrl(id: String): Single<String>
}
