package app.api

import com.evtetec.api.unison.raw.WebDeepLink
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DeepLinkApi {

    /**
     * Retrofit URL-encodes webLink as the weblink query value.
     */
    @GET
    fun getDeepLink(@Url url: String, @Query("weblink") webLink: String): w_2<WebDeepLink>

}
