package com.evtetec.torsarex.application.injection.service

import app.api.AudioApi
import com.evtetec.api.unison.raw.AudioResponse
import io.reactivex.SingleSource

/**
 * Function that maps an audio ID to the API's [AudioResponse] source.
 */
internal class AudioFetchByIdFunction(private val api: AudioApi) :
    (String) -> SingleSource<out AudioResponse> {
    /**
     * Delegates straight to AudioApi.getAudio with the id unchanged.
     */
    override fun invoke(id: String): SingleSource<out AudioResponse> {
        return api.getAudio(id)
    }
}
