/*
 * Retrofit GETs that load EntityResponse data from a caller-given URL, either one cursor page at a
 * time or all in one call.
 */
package app.api

import com.evtetec.api.unison.raw.entity.EntityResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EntityApi {
    /**
     * The cursor and the count (sent as next) pick the page. Each QueryMap entry becomes its own
     * query parameter, and a null sort is left off.
     */
    @GET
    fun page(@Url url: String,
             @Query("cursor") cursor: String,
             @Query("next") count: Int,
             @QueryMap filters: Map<String, String> = mapOf(),
             @Query("sort") sortOption: String? = null,
             @QueryMap viewOptions: Map<String, String> = mapOf()): Single<EntityResponse>

    /**
     * Same filters, sort and view options as page, but with no cursor or count.
     */
    @GET
    fun entity(@Url url: String,
               @QueryMap filters: Map<String, String> = mapOf(),
               @Query("sort") sortOption: String? = null,
               @QueryMap viewOptions: Map<String, String> = mapOf()): Single<EntityResponse>
}
