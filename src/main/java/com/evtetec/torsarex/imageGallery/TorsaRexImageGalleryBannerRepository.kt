package com.evtetec.torsarex.imageGallery

import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.repository.UpsellDismissRepository
import gallery.ImageGalleryBannerRepository
import io.reactivex.Completable
import io.reactivex.Single

class TorsaRexImageGalleryBannerRepository(
    private val upsellBannerPreferenceRepository: UpsellDismissRepository,
    private val oneIdRepository: OneIdRepository,
) : ImageGalleryBannerRepository {
    /**
     * This is true only while the upsell is not dismissed and the profile is logged in.
     */
    override fun shouldShow(): Single<Boolean> =
        Single
            .c0(
                upsellBannerPreferenceRepository.isUpsellDismissed(),
                oneIdRepository.state.o0().A { it.profile.isLoggedIn },
            ) { dismissed, loggedIn -> !dismissed && loggedIn }
    /**
     * The upsell argument is ignored, and this always marks the upsell dismissed.
     */
    override fun getUpsellBannerPreference(upsell: Boolean): Completable = upsellBannerPreferenceRepository.setUpsellDismissed()
}
