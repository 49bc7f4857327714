package app.api

import com.evtetec.api.unison.raw.AudioResponse
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Url

interface AudioApi {
    @GET
    fun getAudio(@Url url: String): w_2<AudioResponse>
}
