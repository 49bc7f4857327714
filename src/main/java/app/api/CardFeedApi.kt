/*
 * Retrofit GET that loads a CardFeedResponse from a caller-provided URL, emitted once as a Single.
 */
package app.api

import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface CardFeedApi {
    @GET
    fun getCardFeed(@Url url: String): Single<CardFeedResponse>
}
