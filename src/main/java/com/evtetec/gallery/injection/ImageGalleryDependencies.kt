package com.evtetec.gallery.injection

import app.content.ContentApi
import app.content.UrlProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.image2.ImageLoaderAdapter
import app.image2.ImageLoadingDelegate
import com.evtetec.courier.SendingCourier
import com.evtetec.gallery.view.AvailabilityCheck
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.ui.image.ImageLoader
import com.squareup.moshi.Moshi
import domain.entitlement.EntitlementSet
import garrazo.GarrazoRepository
import imagegallery.BookmarkMessaging
import imagegallery.EmptyBannerRepository
import imagegallery.ImageGalleryBannerRepository

/**
 * Plain holder handed to the component builder. By default, bookmarking is always available, the
 * default bookmark messaging is used, and the banner repository is empty. The share, garrazo
 * and entitlement members are private, so callers of this class cannot read them.
 */
class ImageGalleryDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val imageGalleryRepository: ContentApi,
    private val shareNavigator: ShareNavigator,
    private val garrazoRepository: GarrazoRepository,
    private val entitlementRepository: EntitlementSet<*>,
    val paywallNavigator: PaywallActivityNavigator,
    val meteringRepository: UrlProvider,
    val oneIdRepository: OneIdRepository,
    val moshi: Moshi,
    imageLoader: ImageLoader,
    imageLoaderGridGallery: ImageLoader,
    val bookmarkPredicate: AvailabilityCheck = AvailabilityCheck { true },
    val bookmarkMessaging: BookmarkMessaging = BookmarkMessaging.DEFAULT,
    val imageGalleryBannerRepository: ImageGalleryBannerRepository = EmptyBannerRepository()
) {
    // Each ImageLoader is wrapped once, at construction. Every read of these properties returns
    // that same adapter instance.
    val imageLoader: ImageLoadingDelegate = ImageLoaderAdapter(imageLoader)
    val imageLoaderGridGallery: ImageLoadingDelegate = ImageLoaderAdapter(imageLoaderGridGallery)
}
