package app.api

import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.api.unison.raw.PhotoResponse
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Url

interface GalleryApi {
    @GET
    fun getGallery(@Url url: String): w_2<GalleryResponse>

    @GET
    fun getPhoto(@Url url: String): w_2<PhotoResponse>
}
