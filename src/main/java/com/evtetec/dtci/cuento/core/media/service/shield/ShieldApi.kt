/*
 * Declares a Retrofit GET call whose full target URL is passed with each request.
 */
package com.evtetec.dtci.cuento.core.media.service.shield

import retrofit2.http.GET
import retrofit2.http.Url

import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse

import io.reactivex.Single

interface ShieldApi {
    @GET
    fun getShield(
        @Url url: String
    ): Single<ShieldResponse>
}
