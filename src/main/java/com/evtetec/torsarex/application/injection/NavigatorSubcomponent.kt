package com.evtetec.torsarex.application.injection

import com.evtetec.torsarex.navigation.DefaultDownloadNavigator
import com.evtetec.navigation.AccessibilitySettingsNavigator
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.AppReviewNavigator
import com.evtetec.navigation.ArticleNavigator
import com.evtetec.navigation.ContentNavigator
import com.evtetec.navigation.ExactMatchNavigator
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.FullscreenVideoNavigator
import com.evtetec.navigation.IdentityActivityNavigator
import com.evtetec.navigation.SyteToNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.MainNavigator
import com.evtetec.navigation.OnboardingNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.PaywallScreenNavigator
import com.evtetec.navigation.PhotoGalleryNavigator
import com.evtetec.navigation.SearchNavigator
import com.evtetec.navigation.SettingsNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.TopicOrCollectionNavigator

/**
 * Activity-scoped navigators built from one NavigationModule. Most feed the deep link parsers in
 * ApplicationModule. The paywall activity, search, settings, onboarding, share and content
 * navigators are passed to none of them.
 */
interface NavigatorSubcomponent {

    fun paywallActivityNavigator(): PaywallActivityNavigator
    fun searchNavigator(): SearchNavigator
    fun activityNavigator(): ActivityNavigator
    fun topicOrCollectionNavigator(): TopicOrCollectionNavigator
    fun identityActivityNavigator(): IdentityActivityNavigator
    fun exactMatchNavigator(): ExactMatchNavigator
    fun syteToNavigator(): SyteToNavigator
    fun settingsNavigator(): SettingsNavigator
    fun almeTroNavigator(): AlmeTroNavigator
    fun onboardingNavigator(): OnboardingNavigator
    fun shareNavigator(): ShareNavigator
    fun fullscreenVideoNavigator(): FullscreenVideoNavigator
    fun articleNavigator(): ArticleNavigator
    /**
     * Typed as the concrete DefaultDownloadNavigator, and DownloadDeepLinkParser is constructed
     * with that type. Changing it to an interface affects that parser.
     */
    fun downloadNavigator(): DefaultDownloadNavigator
    fun accessibilitySettingsNavigator(): AccessibilitySettingsNavigator
    fun appReviewNavigator(): AppReviewNavigator
    fun fennoDexNavigator(): FennoDexNavigator
    fun photoGalleryNavigator(): PhotoGalleryNavigator
    fun externalWebViewNavigator(): ExternalWebViewNavigator
    fun paywallScreenNavigator(): PaywallScreenNavigator
    fun contentNavigator(): ContentNavigator
    fun mainNavigator(): MainNavigator

    /**
     * ApplicationModule calls module with a NavigationModule holding the host activity before
     * calling build.
     */
    interface HostActivityBuilder {
        fun module(module: NavigationModule): HostActivityBuilder
        fun build(): NavigatorSubcomponent
    }
}
