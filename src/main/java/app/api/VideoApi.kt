/*
 * Retrofit GET that loads a VideoResponse from the URL the caller passes.
 */
package app.api

import com.evtetec.api.unison.raw.VideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoApi {
    @GET
    fun getVideo(@Url url: String): Single<VideoResponse>
}
