/*
 * Retrofit PUT with no body, reported only as completion or error.
 */
package app.api

import io.reactivex.Completable
import retrofit2.http.PUT
import retrofit2.http.Url

interface UpdateApi {
    @PUT
    fun update(@Url url: String): Completable
}
