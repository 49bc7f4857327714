/*
 * Wires navigation for one activity. navigatorSubcomponent builds a NavigatorSubcomponent from the
 * host activity plus the identity repository and Compose feature flags of a ServiceSubcomponent,
 * and the other two providers read navigators back out of it. deepLinkFactory pairs each deep link
 * parser with the navigator it opens, and activityNavigator exposes the subcomponent's plain
 * ActivityNavigator. The subcomponent therefore has to be built first, since both later providers
 * take it as input; the class holds no state of its own.
 */
package com.evtetec.torsarex.application.injection

import android.app.Activity
import app.deeplink.AccessibilitySettingsParser
import app.deeplink.AppReviewParser
import app.deeplink.ArticleParser
import app.deeplink.BrowseParser
import app.deeplink.ExactMatchParser
import app.deeplink.ExternalWebViewParser
import app.deeplink.FullscreenVideoParser
import app.deeplink.HomeParser
import app.deeplink.IdentityParser
import app.deeplink.SyteToParser
import app.deeplink.FennoDexParser
import app.deeplink.LibraryParser
import app.deeplink.AlmeTroParser
import app.deeplink.MagazineParser
import app.deeplink.PaywallParser
import app.deeplink.PhotoGalleryParser
import app.deeplink.TopicOrCollectionParser
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.article.DownloadDeepLinkParser
import com.evtetec.navigation.ActivityNavigator

class ApplicationModule2 {

    fun navigatorSubcomponent(
        builder: NavigatorSubcomponent.HostActivityBuilder,
        activity: Activity,
        serviceSubcomponent: ServiceSubcomponent
    ): NavigatorSubcomponent {
        // A new NavigationModule is created on each call, tied to the given activity and to two
        // services taken from the service subcomponent.
        val navigation = NavigationModule(
            activity,
            serviceSubcomponent.identityRepository,
            serviceSubcomponent.composeFeatureFlags
        )
        // The builder gets its navigation module only here, so module has to be called before
        // build.
        return builder.module(
            navigation
        ).build()
    }

    fun deepLinkFactory(activityNavigatorSubcomponent: NavigatorSubcomponent): DeepLinkFactory {
        // The list holds 18 parsers and is passed to DeepLinkFactory in this order. The home,
        // browse, magazine and library parsers each get a navigator from mainNavigator.
        // ExactMatchParser gets exactMatchNavigator, which is typed as a SearchNavigator.
        return DeepLinkFactory(
            listOf(
                HomeParser(activityNavigatorSubcomponent.mainNavigator()),
                BrowseParser(activityNavigatorSubcomponent.mainNavigator()),
                MagazineParser(activityNavigatorSubcomponent.mainNavigator()),
                LibraryParser(activityNavigatorSubcomponent.mainNavigator()),
                ArticleParser(activityNavigatorSubcomponent.articleNavigator()),
                ExternalWebViewParser(activityNavigatorSubcomponent.externalWebViewNavigator()),
                AlmeTroParser(activityNavigatorSubcomponent.almeTroNavigator()),
                SyteToParser(activityNavigatorSubcomponent.syteToNavigator()),
                PhotoGalleryParser(activityNavigatorSubcomponent.photoGalleryNavigator()),
                FullscreenVideoParser(activityNavigatorSubcomponent.fullscreenVideoNavigator()),
                TopicOrCollectionParser(activityNavigatorSubcomponent.topicOrCollectionNavigator()),
                PaywallParser(activityNavigatorSubcomponent.paywallScreenNavigator()),
                DownloadDeepLinkParser(activityNavigatorSubcomponent.downloadNavigator()),
                AppReviewParser(activityNavigatorSubcomponent.appReviewNavigator()),
                FennoDexParser(activityNavigatorSubcomponent.fennoDexNavigator()),
                IdentityParser(activityNavigatorSubcomponent.identityActivityNavigator()),
                AccessibilitySettingsParser(activityNavigatorSubcomponent.accessibilitySettingsNavigator()),
                ExactMatchParser(activityNavigatorSubcomponent.exactMatchNavigator())
            )
        )
    }

    /**
     * Returns the subcomponent's navigator directly, with no wrapping.
     */
    fun activityNavigator(activityNavigatorSubcomponent: NavigatorSubcomponent): ActivityNavigator =
        activityNavigatorSubcomponent.activityNavigator()
}
