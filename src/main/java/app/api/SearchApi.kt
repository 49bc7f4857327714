/*
 * Retrofit GETs that run searches against a caller-given URL. They cover a plain fetch, a first
 * query, a later page by cursor, or a query plus a cursor page.
 */
package app.api

import com.evtetec.api.unison.raw.search.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {

    @GET
    fun search(@Url url: String): Single<SearchResponse>

    /**
     * Combines the query with cursor paging in one request, and count goes out as next.
     */
    @GET
    fun searchQueryPage(@Url url: String,
                        @Query("q") query: String,
                        @Query("cursor") cursor: String,
                        @Query("next") count: Int,
                        @Query("autocorrect") autoCorrect: Boolean?): Single<SearchResponse>

    /**
     * Starts a search from the query alone, with no cursor.
     */
    @GET
    fun searchQuery(@Url url: String,
                    @Query("q") query: String,
                    @Query("autocorrect") autoCorrect: Boolean?): Single<SearchResponse>

    /**
     * Pages onward without resending the query. A null autoCorrect leaves the autocorrect
     * parameter out of the request.
     */
    @GET
    fun searchNext(@Url url: String,
                   @Query("cursor") cursor: String,
                   @Query("next") count: Int,
                   @Query("autocorrect") autoCorrect: Boolean?): Single<SearchResponse>

}
