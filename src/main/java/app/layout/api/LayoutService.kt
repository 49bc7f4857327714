package app.layout.api

import aw.f_2
import aw.t_2
import aw.y_2
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import hs.w_2

/**
 * Service for fetching an entity layout response from a URL.
 */
interface LayoutService {
    /**
     * Both query arguments default to null, so callers may pass only the url.
     */
    @f_2
    fun layout(
        @y_2 url: String,
        @t_2(value = "features") features: List<String>? = null,
        @t_2(value = "layout") layout: String? = null
    ): w_2<EntityLayoutResponse>
}
