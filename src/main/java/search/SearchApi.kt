/*
 * Retrofit search call that returns one response as an Rx Single; null query parameters are left
 * out of the request.
 */
package search

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import com.evtetec.api.unison.entity.search.SearchEntityResponse
import io.reactivex.Single

interface SearchApi {
    @GET
    fun search(
        @Url url: String,
        @Query("q") query: String? = null,
        @Query("autocorrect") autoCorrect: Boolean? = null,
        @Query("features") features: List<String>? = null
    ): Single<SearchEntityResponse>
}
