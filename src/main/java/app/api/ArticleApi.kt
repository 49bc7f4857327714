/*
 * Retrofit endpoint that fetches an ArticleResponse from a caller-supplied URL.
 */
package app.api

import com.evtetec.api.unison.raw.ArticleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ArticleApi {
    @GET
    fun getArticle(@Url url: String): Single<ArticleResponse>
}
