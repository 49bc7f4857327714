package imagegallery

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The banner repository of a gallery that has no upsell banner: it never shows one.
 */
class EmptyBannerRepository : ImageGalleryBannerRepository {
    override fun shouldDisplayBanner(): Single<Boolean> = Single.just(false)

    override fun dismissBanner(upsell: Boolean): Completable = Completable.complete()
}
