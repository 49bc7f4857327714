package app.api

import com.evtetec.api.unison.raw.VideoResponse
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoApi {
    @GET
    fun getVideo(@Url url: String): w_2<VideoResponse>
}
