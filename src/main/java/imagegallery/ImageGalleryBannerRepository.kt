package imagegallery

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Whether the gallery shows its upsell banner, and the record that the user dismissed it.
 */
interface ImageGalleryBannerRepository {
    fun shouldDisplayBanner(): Single<Boolean>

    fun dismissBanner(upsell: Boolean): Completable
}
