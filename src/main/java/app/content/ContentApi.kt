/*
 * Declares content operations as RxJava types. Single calls deliver one Photo2, ImageGallery or
 * Boolean. Completable calls only signal completion or error. mapError turns an HttpException into
 * a Maybe that holds a Photo2 or nothing.
 */
package app.content

import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException

interface ContentApi {
    fun getArticle(id: String) : Single<Photo2>
    fun isReady() : Single<Boolean>
    fun getGallery(id: String) : Single<ImageGallery>
    fun saveGallery(gallery: ImageGallery) : Single<ImageGallery>
    fun getGalleryLink(id: String) : Completable
    fun refreshGallery(id: String) : Single<ImageGallery>
    fun getLink(id: String, type: String) : Completable
    fun isSaved(id: String, type: String): Single<Boolean>
    fun getLinkForType(id: String, type: String) : Completable
    fun mapError(exception: HttpException) : Maybe<Photo2>
}
