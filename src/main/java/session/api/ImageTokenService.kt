/*
 * Declares a Retrofit GET to a caller-given URL, emitting the response decoded as an ImageToken.
 */
package session.api

import retrofit2.http.GET
import retrofit2.http.Url

import com.evtetec.api.session.data.ImageToken

import io.reactivex.Single

interface ImageTokenService {
    @GET
    fun fetchImageToken(
        @Url url: String
    ): Single<ImageToken>
}
