/*
 * Groups the collaborators of the native article viewer into one object that is handed to the
 * component builder. Constructor parameters declared with val are exposed directly. The other
 * parameters are assigned to properties in the body, where some stay private. The two image
 * loaders are replaced by request handlers that wrap them.
 */
package com.evtetec.articleviewernative.injection

import android.webkit.WebChromeClient
import article.model.ArticleRepository
import article.model.DownloadRepository
import article.ArticleSupplier
import article.ArticleViewerConfiguration
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.navigation.BrowserNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import domain.entitlement.EntitlementSet
import imageloader.DefaultImageRequestHandler
import imageloader.ImageRequestHandler
import download.DownloadRepository as LibraryRepository
import app.content.UrlProvider
import article.viewer.ArticleViewerContextHolder
import app.fragment.viewmodel.BreadcrumbListener

/**
 * Suppresses the static-analysis warning about long parameter lists, which a constructor with this
 * many parameters raises.
 */
@Suppress("LongParameterList")
class ArticleViewerNativeDependencies(
    val courier: SendingCourier,
    val builderContext: ArticleViewerContextHolder,
    val breadCrumber: BreadcrumbListener,
    val repository: ArticleRepository,
    val downloadService: DownloadRepository,
    val imageUrlResolver: ImageUrlResolver,
    shareNavigator: ShareNavigator,
    paywallNavigator: PaywallActivityNavigator,
    galleryViewerNavigator: PhotoGalleryViewerNavigator,
    browserNavigator: BrowserNavigator,
    meteringRepository: UrlProvider,
    libraryRepository: LibraryRepository,
    entitlementRepository: EntitlementSet<*>,
    garrazoFragmentFactory: GarrazoFragmentNavigator,
    imageLoaderDefault: ImageLoader,
    imageLoaderGallery: ImageLoader,
    val articleViewerConfiguration: ArticleViewerConfiguration,
    val oneIdRepository: OneIdRepository,
    val deeplinkFactory: DeepLinkFactory,
    val bannerDismissAction: ArticleSupplier,
    val webViewFullScreenChromeClient: WebChromeClient
) {
    /**
     * Private properties here can be read only inside this class. Of the parameters assigned as
     * given, only paywallNavigator, galleryViewerNavigator and garrazoFragmentFactory stay public.
     */
    private val shareNavigator = shareNavigator
    val paywallNavigator = paywallNavigator
    val galleryViewerNavigator = galleryViewerNavigator
    private val browserNavigator = browserNavigator
    private val meteringRepository = meteringRepository
    private val libraryRepository = libraryRepository
    private val entitlementRepository = entitlementRepository
    val garrazoFragmentFactory = garrazoFragmentFactory
    /**
     * Inside the initializer the name refers to the constructor's ImageLoader parameter, not to
     * this property. The loader is therefore wrapped, and callers read an ImageRequestHandler
     * under the same name.
     */
    val imageLoaderDefault: ImageRequestHandler = DefaultImageRequestHandler(imageLoaderDefault)
    val imageLoaderGallery: ImageRequestHandler = DefaultImageRequestHandler(imageLoaderGallery)
}
