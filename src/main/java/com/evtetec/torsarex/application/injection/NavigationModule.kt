package com.evtetec.torsarex.application.injection

import android.app.Activity
import android.content.Context
import app.content2.ComposeFeatureFlags
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.AccessibilitySettingsNavigator
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.AppReviewNavigator
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.BrowserNavigator
import com.evtetec.navigation.DeepLinkNavigator
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.FullScreenVideoPlayerNavigator
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.IdentityActivityNavigator
import com.evtetec.navigation.ManageSubscriptionNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.PaywallGatewayNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.SearchNavigator
import com.evtetec.navigation.SettingsNavigator
import com.evtetec.navigation.SoftwareLicenseActivityNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.SyteToNavigator
import com.evtetec.navigation.TopicNavigator
import com.evtetec.torsarex.navigation.DefaultAccessibilitySettingsNavigator
import com.evtetec.torsarex.navigation.DefaultAlmeTroNavigator
import com.evtetec.torsarex.navigation.DefaultAppReviewNavigator
import com.evtetec.torsarex.navigation.DefaultArticleViewerNavigator
import com.evtetec.torsarex.navigation.DefaultBrowserNavigator
import com.evtetec.torsarex.navigation.DefaultDeepLinkNavigator
import com.evtetec.torsarex.navigation.DefaultDownloadNavigator
import com.evtetec.torsarex.navigation.DefaultExternalWebViewNavigator
import com.evtetec.torsarex.navigation.DefaultFennoDexNavigator
import com.evtetec.torsarex.navigation.DefaultFullScreenVideoPlayerNavigator
import com.evtetec.torsarex.navigation.DefaultHomeNavigator
import com.evtetec.torsarex.navigation.DefaultManageSubscriptionNavigator
import com.evtetec.torsarex.navigation.DefaultPaywallGatewayNavigator
import com.evtetec.torsarex.navigation.DefaultPaywallNavigator
import com.evtetec.torsarex.navigation.DefaultPhotoGalleryViewerNavigator
import com.evtetec.torsarex.navigation.DefaultSearchNavigator
import com.evtetec.torsarex.navigation.DefaultSettingsNavigator
import com.evtetec.torsarex.navigation.DefaultShareNavigator
import com.evtetec.torsarex.navigation.DefaultSyteToNavigator
import com.evtetec.torsarex.navigation.DefaultTopicNavigator
import app.license.launch.LicenseActivityLauncher
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import inappreview.InAppReviewLauncher

/**
 * Builds every activity navigator for one host activity. Each call builds a new navigator; the
 * ones that pick between a legacy and a Compose screen read the flags on each launch.
 */
class NavigationModule(
    private val activity: Activity,
    private val identityRepository: OneIdRepository,
    private val composeFeatureFlags: ComposeFeatureFlags
) {

    fun homeNavigator(): HomeNavigator = DefaultHomeNavigator(activity)

    fun settingsNavigator(): SettingsNavigator = DefaultSettingsNavigator(activity)

    fun searchNavigator(): SearchNavigator = DefaultSearchNavigator(activity, composeFeatureFlags)

    fun almeTroNavigator(): AlmeTroNavigator = DefaultAlmeTroNavigator(activity, composeFeatureFlags)

    fun topicNavigator(): TopicNavigator = DefaultTopicNavigator(activity, composeFeatureFlags)

    fun syteToNavigator(): SyteToNavigator = DefaultSyteToNavigator(activity)

    fun fennoDexNavigator(): FennoDexNavigator = DefaultFennoDexNavigator(activity)

    fun articleViewerNavigator(): ArticleViewerNavigator = DefaultArticleViewerNavigator(activity)

    fun externalWebViewNavigator(): ExternalWebViewNavigator = DefaultExternalWebViewNavigator(activity)

    fun browserNavigator(): BrowserNavigator = DefaultBrowserNavigator(activity)

    fun deepLinkNavigator(): DeepLinkNavigator = DefaultDeepLinkNavigator(activity)

    fun downloadNavigator(): DefaultDownloadNavigator = DefaultDownloadNavigator(activity)

    fun paywallNavigator(): PaywallActivityNavigator = DefaultPaywallNavigator(activity)

    fun paywallGatewayNavigator(): PaywallGatewayNavigator = DefaultPaywallGatewayNavigator(activity)

    fun photoGalleryViewerNavigator(): PhotoGalleryViewerNavigator =
        DefaultPhotoGalleryViewerNavigator(activity)

    fun fullScreenVideoPlayerNavigator(): FullScreenVideoPlayerNavigator =
        DefaultFullScreenVideoPlayerNavigator(activity)

    fun shareNavigator(): ShareNavigator = DefaultShareNavigator(activity)

    fun manageSubscriptionNavigator(): ManageSubscriptionNavigator =
        DefaultManageSubscriptionNavigator(activity)

    fun accessibilitySettingsNavigator(): AccessibilitySettingsNavigator =
        DefaultAccessibilitySettingsNavigator(activity)

    fun softwareLicenseNavigator(): SoftwareLicenseActivityNavigator = LicenseActivityLauncher(activity)

    /**
     * The identity navigator signs in through the repository, with this activity as host.
     */
    fun oneIdAwareNavigator(): IdentityActivityNavigator =
        com.evtetec.torsarex.navigation.IdentityActivityNavigator(activity, identityRepository)

    fun reviewManager(): ReviewManager = ReviewManagerFactory.create(activity)

    /**
     * The store page is this application's own listing, as a market link.
     */
    fun googlePlayNavigator(reviewContext: Context): InAppReviewLauncher =
        InAppReviewLauncher(reviewManager(), "market://details?id=${reviewContext.packageName}")

    fun appReviewNavigator(appReviewManager: InAppReviewLauncher): AppReviewNavigator =
        DefaultAppReviewNavigator(activity, appReviewManager)

    /**
     * Hands each argument type to the navigator built for it above. Fallback, sent when a link
     * can't be used, opens home.
     */
    fun activityNavigator(): ActivityNavigator = object : ActivityNavigator {
        override fun navigate(arguments: ActivityArguments) {
            when (arguments) {
                is ActivityArguments.Home -> homeNavigator().launch(arguments)
                is ActivityArguments.Fallback -> homeNavigator().launch(ActivityArguments.Home())
                is ActivityArguments.Settings -> settingsNavigator().launch(arguments)
                is ActivityArguments.Search -> searchNavigator().launch(arguments)
                is ActivityArguments.AlmeTro -> almeTroNavigator().launch(arguments)
                is ActivityArguments.Entity2 -> topicNavigator().launch(arguments)
                is ActivityArguments.SyteTo -> syteToNavigator().launch(arguments)
                is ActivityArguments.FennoDex -> fennoDexNavigator().launch(arguments)
                is ActivityArguments.ArticleViewer -> articleViewerNavigator().launch(arguments)
                is ActivityArguments.ExternalWebView -> externalWebViewNavigator().launch(arguments)
                is ActivityArguments.Browser -> browserNavigator().launch(arguments)
                is ActivityArguments.DeepLink -> deepLinkNavigator().launch(arguments)
                is ActivityArguments.Download -> downloadNavigator().launch(arguments)
                is ActivityArguments.Paywall -> paywallNavigator().launch(arguments)
                is ActivityArguments.PaywallGateway -> paywallGatewayNavigator().launch(arguments)
                is ActivityArguments.PhotoGalleryViewer -> photoGalleryViewerNavigator().launch(arguments)
                is ActivityArguments.FullScreenVideoPlayer -> fullScreenVideoPlayerNavigator().launch(arguments)
                is ActivityArguments.Share -> shareNavigator().launch(arguments)
                is ActivityArguments.Subscription -> manageSubscriptionNavigator().launch(arguments)
                is ActivityArguments.Dismiss -> accessibilitySettingsNavigator().launch(arguments)
                is ActivityArguments.Identity -> oneIdAwareNavigator().launch(arguments)
                is ActivityArguments.SoftwareLicense -> softwareLicenseNavigator().launch(arguments)
                else -> throw UnsupportedOperationException("No navigator for $arguments")
            }
        }
    }
}
