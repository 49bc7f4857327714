/*
 * Decides whether the image gallery shows its upsell banner. It reads the stored dismissed flag
 * and the current login state, and dismissing writes that flag back.
 */
package com.evtetec.torsarex.imageGallery

import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.repository.UpsellDismissRepository
import imagegallery.ImageGalleryBannerRepository
import io.reactivex.Completable
import io.reactivex.Single

class TorsaRexImageGalleryBannerRepository(
    private val upsellBannerPreferenceRepository: UpsellDismissRepository,
    private val oneIdRepository: OneIdRepository,
) : ImageGalleryBannerRepository {
    /**
     * Only the first emitted login state is used, and the banner shows only when logged in and not
     * yet dismissed.
     */
    override fun shouldDisplayBanner(): Single<Boolean> =
        Single
            .zip(
                upsellBannerPreferenceRepository.isUpsellDismissed(),
                oneIdRepository.state.firstOrError().map { it.profile.isLoggedIn },
            ) { dismissed, loggedIn -> !dismissed && loggedIn }
    /**
     * Sets the flag that shouldDisplayBanner reads, so later checks return false.
     */
    override fun dismissBanner(upsell: Boolean): Completable = upsellBannerPreferenceRepository.setUpsellDismissed()
}
