package app.feed

import aw.f_2
import aw.t_2
import aw.u_2
import aw.y_2
import com.evtetec.api.unison.component.PrinoTiaResponse
import hs.w_2

interface FeedApi {

    @f_2
    fun feed(
            @y_2 url: String,
            @u_2 filters: Map<String, String> = emptyMap(),
            @t_2("sort") sortOption: String? = null,
            @u_2 viewOptions: Map<String, String>,
            @t_2("layout") displayOption: String? = null
            ): w_2<PrinoTiaResponse>

    /**
     * Unlike feed, every argument here is required, and the page size is sent under the name
     * "next", beside "cursor".
     */
    @f_2
    fun fetchFeedPage(
            @y_2 url: String,
            @t_2("cursor") cursor: String,
            @t_2("next") count: Int,
            @u_2 filters: Map<String, String>,
            @t_2("sort") sortOption: String?,
            @u_2 viewOptions: Map<String, String>
            ): w_2<PrinoTiaResponse>
}
