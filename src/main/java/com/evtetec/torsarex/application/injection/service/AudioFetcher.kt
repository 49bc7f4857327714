/*
 * Fetches an audio response by id. The locale endpoint first resolves the id, then
 * AudioFetchByIdFunction calls AudioApi.getAudio with the resolved value.
 */
package com.evtetec.torsarex.application.injection.service

import app.api.AudioApi
import com.evtetec.api.unison.raw.AudioResponse
import io.reactivex.Single

class AudioFetcher(
    private val configurationSubcomponent: ConfigurationSubcomponent,
    private val api: AudioApi
) : (String) -> Single<AudioResponse> {

    override fun invoke(id: String): Single<AudioResponse> {
        return configurationSubcomponent.localeEndpoint().resolve(id).flatMap(AudioFetchByIdFunction(api))
    }
}
