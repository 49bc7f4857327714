package app.api

import com.evtetec.api.unison.raw.ArticleResponse
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Url

interface ArticleApi {
    @GET
    fun getArticle(@Url url: String): w_2<ArticleResponse>
}
