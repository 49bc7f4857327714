/*
 * Declares a Retrofit POST to a caller-given URL carrying the new and old tokens as headers; it
 * reports only completion or error.
 */
package session.api

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

import io.reactivex.Completable

interface SessionTokenRefreshService {
    @POST
    fun refreshSessionToken(
        @Url url: String,
        @Header("Authorization") newToken: String,
        @Header("X-Prior-Identity-Token") oldToken: String
    ): Completable
}
