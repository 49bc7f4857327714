/*
 * Gathers everything the FennoDex feature takes from outside into one object, which the component
 * builder receives through withDependencies. Most collaborators are exposed unchanged as public
 * properties. The two raw image loaders are not exposed themselves: each is wrapped into an
 * ImageRequester dispatcher when this object is constructed.
 */
package com.evtetec.fennodex.injection

import com.evtetec.ui.image.ImageLoader
import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.GarrazoFragmentNavigator
import app.fragment.viewmodel.BreadcrumbListener
import app.issue.IssueRepository
import app.issue.FennoDexConfiguration
import app.issue.PrintIssueRepository
import app.progress.ProgressRepository
import app.navigation2.DeepLinkUriFactory2
import app.bradaro.model.IssueActionSource
import app.bradaro.model.OverflowMenuFactory
import app.fennodex.telemetry.TelemetryProgressPercentMilestone
import download.DownloadRepository
import issues.IssueShareLinkSource
import player.imaging.ImageRequester
import player.imaging.ImageRequestDispatcher

class FennoDexDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val repository: IssueRepository,
    private val libraryRepository: DownloadRepository,
    val progressRepository: ProgressRepository,
    val supportPageRepository: IssueShareLinkSource,
    val paywallNavigator: PaywallActivityNavigator,
    imageLoaderDefault: ImageLoader,
    imageLoaderThumbnail: ImageLoader,
    val printIssueDownloadService: PrintIssueRepository,
    val fennoDexConfiguration: FennoDexConfiguration,
    val garrazoFragmentFactory: GarrazoFragmentNavigator,
    val externalWebViewNavigator: ExternalWebViewNavigator,
    val fennoDexBookmarkRepository: IssueActionSource,
    val contentUriFactory: DeepLinkUriFactory2,
    val telemetryProgressPercentMilestone: TelemetryProgressPercentMilestone,
    val fennoDexMenuItemBuilder: OverflowMenuFactory,
) {
    /**
     * Each loader gets its own dispatcher, built once per FennoDexDependencies instance. The TOC
     * module uses the thumbnail one for table-of-contents items.
     */
    val defaultImageLoader: ImageRequester = ImageRequestDispatcher(imageLoaderDefault)
    val thumbnailImageLoader: ImageRequester = ImageRequestDispatcher(imageLoaderThumbnail)
}
