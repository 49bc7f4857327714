/*
 * Retrofit GETs for a whole gallery or for a single photo, each from a full URL the caller
 * supplies.
 */
package app.api

import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.api.unison.raw.PhotoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface GalleryApi {
    @GET
    fun getGallery(@Url url: String): Single<GalleryResponse>

    @GET
    fun getPhoto(@Url url: String): Single<PhotoResponse>
}
