package com.evtetec.torsarex.application.injection.service

import app.api.AudioApi
import com.evtetec.api.unison.raw.AudioResponse
import hs.w_2

class AudioFetcher(
    private val configurationSubcomponent: ConfigurationSubcomponent,
    private val api: AudioApi
) : (String) -> w_2<AudioResponse> {

    override fun invoke(id: String): w_2<AudioResponse> {
        // The id goes to localeEndpoint.resolve first, and AudioFetchByIdFunction is then passed
        // to the result.
        return configurationSubcomponent.localeEndpoint.resolve(id).r(AudioFetchByIdFunction(api))
    }
}
