/*
 * Retrofit GET that loads an AudioResponse from whatever URL the caller passes.
 */
package app.api

import com.evtetec.api.unison.raw.AudioResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface AudioApi {
    @GET
    fun getAudio(@Url url: String): Single<AudioResponse>
}
