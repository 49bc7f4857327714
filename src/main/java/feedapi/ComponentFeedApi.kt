package feedapi

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import io.reactivex.Single

/**
 * The card feed at a url, whole or a page at a time (paged like FeedApi's feed pages).
 */
interface ComponentFeedApi {

    @GET
    fun fetchPrinoTia(@Url url: String): Single<CardFeedResponse>

    @GET
    fun fetchPrinoTiaPage(
            @Url url: String,
            @Query("cursor") cursor: String,
            @Query("next") count: Int
            ): Single<CardFeedResponse>
}
