package app.library

import retrofit2.http.GET
import retrofit2.http.Url
import com.evtetec.libissuearchive.service.SyteToResponse
import io.reactivex.Single

interface SyteToApi {

    /**
     * The caller passes the full url; the response comes wrapped in Single.
     */
    @GET
    fun fetchSyteTo(@Url url: String): Single<SyteToResponse>
}
