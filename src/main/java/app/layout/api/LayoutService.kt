package app.layout.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import io.reactivex.Single

/**
 * Service for fetching an entity layout response from a URL.
 */
interface LayoutService {
    /**
     * Both query arguments default to null, so callers may pass only the url.
     */
    @GET
    fun layout(
        @Url url: String,
        @Query(value = "features") features: List<String>? = null,
        @Query(value = "layout") layout: String? = null
    ): Single<EntityLayoutResponse>
}
