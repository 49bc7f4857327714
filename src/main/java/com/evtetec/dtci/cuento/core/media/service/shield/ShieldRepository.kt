/*
 * Builds a Shield request URL by adding the parameters as query parameters to a base URL, then
 * fetches it through ShieldApi. Request failures are converted into Shield exceptions that take
 * connectivity into account.
 */
package com.evtetec.dtci.cuento.core.media.service.shield

import com.evtetec.ConnectivityService
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.playbacksession.shield.error.toShieldException
import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse

import io.reactivex.Single

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import playback.shield.ShieldService

import java.net.URL

class ShieldRepository(
    private val shieldApi: ShieldApi,
    private val connectivityService: ConnectivityService
) : ShieldService {
    override fun requestShield(url: URL, params: Map<String, Any>): Single<ShieldResponse> {
        // This is null when the string is not a valid http or https URL, which leads to the
        // UNEXPECTED_ERROR Single below.
        val baseUrl = url.toString().toHttpUrlOrNull()

        return baseUrl?.newBuilder()?.apply {
            // Parameters whose string form is empty are left out of the query.
            params.forEach { (key, value) ->
                if (value.toString().isNotEmpty()) addQueryParameter(key, value.toString())
            }
        }?.let {
            // isConnected is read when the error arrives, not when the request is built.
            shieldApi.getShield(it.build().toString())
                .onErrorResumeNext { throwable ->
                    Single.error(throwable.toShieldException(connectivityService.isConnected))
                }
        } ?: Single.error(
            MediaException(
                Reason.UNEXPECTED_ERROR,
                "PS",
                "SHD",
                "002",
                "Unable to parse Shield URL for request."
            )
        )
    }
}
