/*
 * Retrofit GET for the library at a given URL, which also inherits the post and delete calls from
 * WriteApi.
 */
package app.api

import com.evtetec.api.unison.raw.library.LibraryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface LibraryApi : WriteApi {

    @GET
    fun getLibrary(@Url url: String): Single<LibraryResponse>

}
