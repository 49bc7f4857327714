package search

import aw.f_2
import aw.t_2
import aw.y_2
import com.evtetec.api.unison.entity.search.SearchEntityResponse
import hs.w_2

internal interface SearchApi {
    /**
     * All query arguments are optional and default to null; the url is supplied per call.
     */
    @f_2
    fun search(
        @y_2 url: String,
        @t_2("q") query: String? = null,
        @t_2("autocorrect") autoCorrect: Boolean? = null,
        @t_2("features") features: List<String>? = null
    ): w_2<SearchEntityResponse>
}
