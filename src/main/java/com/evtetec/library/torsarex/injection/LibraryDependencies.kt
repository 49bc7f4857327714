/*
 * Bundles the repositories, navigators, sources and helpers the library feature receives from
 * outside into one object, which LibraryComponentFactory hands to the component builder and
 * LibraryViewModule reads. Every parameter except imageLoader is kept as a read-only property, and
 * the raw ImageLoader survives only inside the wrapper built from it at construction. Property
 * names do not always match their types, so go by the type: libraryConfigurationService holds a
 * PanelSource, accessHistoryService an ArticleSource and paywallRepository a PaywallChecker. The
 * alias ArticleDownloadService lets article.model.DownloadRepository sit beside
 * download.DownloadRepository without a name clash.
 */
package com.evtetec.library.torsarex.injection

import app.content2.DownloadPreferenceStore
import app.feed2.ArticleSource
import app.feed2.PanelSource
import app.fragment.viewmodel.BreadcrumbListener
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import article.model.DownloadRepository as ArticleDownloadService
import article.model.ArticleRepository
import com.evtetec.commerce.PaywallChecker
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.FullScreenVideoPlayerNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.ui.image.ImageLoader
import domain.entitlement.EntitlementSet
import download.DownloadRepository
import empty.state.LibraryConfiguration
import imageloading.DefaultImageLoader
import imageloading.ImageLoadingDelegate

/**
 * Dependencies the library feature takes from outside of it.
 */
class LibraryDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val repository: DownloadRepository,
    val articleDownloadService: ArticleDownloadService,
    val articleRepository: ArticleRepository,
    val printIssueDownloadService: PrintIssueRepository,
    val issueRepository: IssueRepository,
    val shareNavigator: ShareNavigator,
    val articleViewerNavigator: ArticleViewerNavigator,
    val photoGalleryViewerNavigator: PhotoGalleryViewerNavigator,
    val fennoDexNavigator: FennoDexNavigator,
    val almeTroNavigator: AlmeTroNavigator,
    val fullScreenVideoPlayerNavigator: FullScreenVideoPlayerNavigator,
    val paywallRepository: PaywallChecker,
    val oneIdRepository: OneIdRepository,
    val entitlementRepository: EntitlementSet<*>,
    imageLoader: ImageLoader,
    val libraryConfigurationService: PanelSource,
    val libraryConfiguration: LibraryConfiguration,
    val accessHistoryService: ArticleSource,
    val downloadSettingsRepository: DownloadPreferenceStore
) {
    /**
     * Built once per instance, so every reader of this property shares one DefaultImageLoader
     * around the given ImageLoader; it has the ImageLoadingDelegate type that the library item
     * adapters take.
     */
    val imageLoaderWrapper: ImageLoadingDelegate = DefaultImageLoader(imageLoader)
}
