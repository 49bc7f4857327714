package com.evtetec.torsarex.application.injection.service

import app.api.AudioApi
import com.evtetec.api.unison.raw.AudioResponse
import hs.a0_2

/**
 * Function that maps an audio ID to the API's [AudioResponse] source.
 */
internal class AudioFetchByIdFunction(private val api: AudioApi) :
    (String) -> a0_2<out AudioResponse> {
    /**
     * Delegates straight to AudioApi.getAudio with the id unchanged.
     */
    override fun invoke(id: String): a0_2<out AudioResponse> {
        return api.getAudio(id)
    }
}
