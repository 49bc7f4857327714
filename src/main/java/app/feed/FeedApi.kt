/*
 * Declares Retrofit GET endpoints that load a feed from a caller-supplied URL: a first page with
 * optional sort and layout, or a further page keyed by a cursor and a count. Both return a
 * single-value Rx stream of the parsed response.
 */
package app.feed

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.evtetec.api.unison.component.PrinoTiaResponse
import io.reactivex.Single

interface FeedApi {

    @GET
    fun feed(
            @Url url: String,
            @QueryMap filters: Map<String, String> = emptyMap(),
            @Query("sort") sortOption: String? = null,
            @QueryMap viewOptions: Map<String, String>,
            @Query("layout") displayOption: String? = null
            ): Single<PrinoTiaResponse>

    @GET
    fun fetchFeedPage(
            @Url url: String,
            @Query("cursor") cursor: String,
            @Query("next") count: Int,
            @QueryMap filters: Map<String, String>,
            @Query("sort") sortOption: String?,
            @QueryMap viewOptions: Map<String, String>
            ): Single<PrinoTiaResponse>
}
