package app.library

import aw.f_2
import aw.y_2
import com.evtetec.libissuearchive.service.SyteToResponse
import hs.w_2

interface SyteToApi {

    /**
     * The caller passes the full url; the response comes wrapped in w_2.
     */
    @f_2
    fun fetchSyteTo(@y_2 url: String): w_2<SyteToResponse>
}
