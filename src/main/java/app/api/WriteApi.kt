/*
 * Generic write calls that either POST a string map as the body to a URL or DELETE a URL.
 */
package app.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface WriteApi {
    @POST
    fun post(@Url url: String, @Body body: Map<String, String>): Completable

    @DELETE
    fun delete(@Url url: String): Completable
}
