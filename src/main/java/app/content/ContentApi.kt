package app.content

import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import hs.a_2
import hs.j_2
import hs.w_2
import retrofit2.HttpException

interface ContentApi {
    fun getArticle(id: String) : w_2<Photo2>
    fun isReady() : w_2<Boolean>
    fun getGallery(id: String) : w_2<ImageGallery>
    fun saveGallery(gallery: ImageGallery) : w_2<ImageGallery>
    fun getGalleryLink(id: String) : a_2
    fun refreshGallery(id: String) : w_2<ImageGallery>
    fun getLink(id: String, type: String) : a_2
    fun isSaved(id: String, type: String): w_2<Boolean>
    fun getLinkForType(id: String, type: String) : a_2
    fun mapError(exception: HttpException) : j_2<Photo2>
}
