/*
 * Retrofit GET that resolves a web link into a WebDeepLink by sending the link as the weblink
 * query parameter.
 */
package app.api

import com.evtetec.api.unison.raw.WebDeepLink
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DeepLinkApi {

    @GET
    fun getDeepLink(@Url url: String, @Query("weblink") webLink: String): Single<WebDeepLink>

}
