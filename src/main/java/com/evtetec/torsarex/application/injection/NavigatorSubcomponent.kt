/*
 * Declares the navigators that one activity's graph offers. They are created through
 * HostActivityBuilder from a NavigationModule, as ApplicationModule2.navigatorSubcomponent does.
 */
package com.evtetec.torsarex.application.injection

import com.evtetec.torsarex.navigation.DefaultDownloadNavigator
import com.evtetec.navigation.AccessibilitySettingsNavigator
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.AppReviewNavigator
import com.evtetec.navigation.BrowserNavigator
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.FullScreenVideoPlayerNavigator
import com.evtetec.navigation.IdentityActivityNavigator
import com.evtetec.navigation.SyteToNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.PaywallGatewayNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.SearchNavigator
import com.evtetec.navigation.SettingsNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.TopicNavigator

/**
 * Activity-scoped navigators built from one NavigationModule. Most feed the deep link parsers in
 * ApplicationModule. The paywall activity, search, settings and share navigators are passed to
 * none of them.
 */
interface NavigatorSubcomponent {

    fun paywallActivityNavigator(): PaywallActivityNavigator
    /**
     * searchNavigator and exactMatchNavigator both return SearchNavigator, but only
     * exactMatchNavigator reaches a parser, ExactMatchParser.
     */
    fun searchNavigator(): SearchNavigator
    /**
     * Read by ApplicationModule2.activityNavigator rather than by any deep link parser.
     */
    fun activityNavigator(): ActivityNavigator
    fun topicOrCollectionNavigator(): TopicNavigator
    fun identityActivityNavigator(): IdentityActivityNavigator
    fun exactMatchNavigator(): SearchNavigator
    fun syteToNavigator(): SyteToNavigator
    fun settingsNavigator(): SettingsNavigator
    fun almeTroNavigator(): AlmeTroNavigator
    fun shareNavigator(): ShareNavigator
    fun fullscreenVideoNavigator(): FullScreenVideoPlayerNavigator
    fun articleNavigator(): ArticleViewerNavigator
    /**
     * Returns the concrete DefaultDownloadNavigator instead of an interface type;
     * DownloadDeepLinkParser receives it.
     */
    fun downloadNavigator(): DefaultDownloadNavigator
    fun accessibilitySettingsNavigator(): AccessibilitySettingsNavigator
    fun appReviewNavigator(): AppReviewNavigator
    fun fennoDexNavigator(): FennoDexNavigator
    fun photoGalleryNavigator(): PhotoGalleryViewerNavigator
    fun externalWebViewNavigator(): ExternalWebViewNavigator
    /**
     * Like the four navigators named above, browserNavigator is given to no parser in
     * ApplicationModule2.
     */
    fun browserNavigator(): BrowserNavigator
    /**
     * Paywall deep links go through this gateway navigator, not through paywallActivityNavigator.
     */
    fun paywallScreenNavigator(): PaywallGatewayNavigator
    /**
     * Shared by the home, browse, magazine and library parsers.
     */
    fun mainNavigator(): HomeNavigator

    /**
     * module has to be called before build. The NavigationModule supplies the activity, the
     * identity repository and the feature flags.
     */
    interface HostActivityBuilder {
        fun module(module: NavigationModule): HostActivityBuilder
        fun build(): NavigatorSubcomponent
    }
}
