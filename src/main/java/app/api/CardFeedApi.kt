package app.api

import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Url

interface CardFeedApi {
    @GET
    fun getCardFeed(@Url url: String): w_2<CardFeedResponse>
}
