/*
 * Builds the configuration and dependency objects for the topic component feed.
 * createFeedConfiguration and provideViewDependencies produce the configuration and Compose view
 * set. These are then passed into createFeedDependencies as prinoTiaConfiguration and
 * viewDependencies, together with the telemetry, service, personalization and navigation
 * subcomponents. The module keeps no state, so every call builds new objects.
 * createFeedDependencies reads the fragment's arguments, so the fragment must already have its
 * arguments set before that call.
 */
package com.evtetec.torsarex.topic.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.parseArguments
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.cuento.compose.torsarex.components.topic.TorsaRexTopicPrinoTiaLoadingView
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import app.navigation2.DeepLinkUriFactory2
import analytics.AnalyticsTracker
import navigation.ExternalNavigator
import messaging.ComponentFeedConfig

/**
 * Provides the dependencies required for the topic component feed.
 */
class TopicPrinoTiaDependenciesModule {

    /**
     * Returns fixed settings: the app bar shows the toolbar and pull-to-refresh is turned off.
     * Every call returns a new instance with these same values.
     */
    fun createFeedConfiguration() = PrinoTiaConfiguration(
        appbarConfiguration = PrinoTiaConfiguration.AppBarState.SHOW_TOOLBAR,
        pullToRefreshEnabled = false
    )

    /**
     * This method mostly forwards values: each PrinoTiaDependencies field is read from one of the
     * parameters or subcomponents. Only the arguments, authorizationChanges and
     * componentDetailList are built here. The application, activity and fragment are stored in the
     * result, so it should not outlive that fragment.
     */
    fun createFeedDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: PrinoTiaFragment,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        feedExternalNavigator: ExternalNavigator,
        contentUriFactory: DeepLinkUriFactory2,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        // If it succeeds, parseArguments turns the bundle into the component arguments the feed is
        // built from.
        val componentArguments = fragment.requireArguments().parseArguments()
        val prinoTiaArgs = componentArguments

        // maxPrefetchGroups is fixed at 10. serviceSubcomponent.entitlementRepository is read
        // three times: it is passed directly, and it is also given to DefaultAuthorizationChanges
        // with the identity repository and to DefaultOverflowComponentDetailList with the content
        // URI factory. contentReferenceSource is taken from
        // serviceSubcomponent.personalizationRepository, while downloadOptOut comes from
        // personalizationSubcomponent.personalizationRepository; these two sources are different.
        // The filter, sort and view menus each get their own navigator from
        // fragmentFactorySubcomponent: navigationRouter, navigationController and navigationStack.
        return PrinoTiaDependencies(
            maxPrefetchGroups = 10,
            app = application,
            fragment = fragment,
            activity = activity,
            componentArgs = prinoTiaArgs,
            courier = telemetrySubcomponent.courier,
            viewDependencies = viewDependencies,
            componentAnalyticsLogger = telemetrySubcomponent.sentryLogger,
            componentPageCache = serviceSubcomponent.subscriptionRepository,
            logging = shareApplicationData,
            paywallActivityNavigator = fragmentNavigatorSubcomponent.paywallActivityNavigator(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            authorizationChanges = DefaultAuthorizationChanges(
                serviceSubcomponent.entitlementRepository,
                serviceSubcomponent.identityRepository
            ),
            prinoTiaConfiguration = prinoTiaConfiguration,
            deepLinkFactory = deepLinkFactory,
            externalNavigator = feedExternalNavigator,
            componentDetailList = DefaultOverflowComponentDetailList(
                contentUriFactory,
                serviceSubcomponent.entitlementRepository
            ),
            contentPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
            collectionPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
            savedStereoState = personalizationSubcomponent.personalizationStatusRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            downloadOptOut = personalizationSubcomponent.personalizationRepository,
            subscriptionPersonalizationRepository = personalizationSubcomponent.subscriptionPersonalizationRepository,
            contentReferenceSource = serviceSubcomponent.personalizationRepository,
            downloadPreferenceStore = serviceSubcomponent.remoteConfigRepository,
            filterMenuFragmentNavigator = fragmentFactorySubcomponent.navigationRouter,
            sortMenuFragmentNavigator = fragmentFactorySubcomponent.navigationController,
            viewMenuFragmentNavigator = fragmentFactorySubcomponent.navigationStack
        )
    }

    /**
     * Each call builds a fresh TorsaRexTopicPrinoTiaLoadingView, so views are not shared
     * between feeds. personalizationAction forwards every action and lifecycle pair unchanged to
     * personalizationMessaging.personalize.
     */
    fun provideViewDependencies(
        applicationTheme: CuentoApplicationThemeConfiguration,
        personalizationMessaging: ComponentFeedConfig,
        themeConfiguration: PrinoTiaThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        customTheme: CustomThemeConfiguration,
        listFactory: CardListGroupRenderer
    ) = PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
        applicationTheme = applicationTheme,
        customTheme = customTheme,
        themeConfiguration = themeConfiguration,
        listFactory = listFactory,
        actionHandler = componentActionHandler,
        cardRenderer = componentToComposeRender,
        personalizationAction = { action, lifeCycle ->
            personalizationMessaging.personalize(
                action,
                lifeCycle
            )
        },
        loadingView = TorsaRexTopicPrinoTiaLoadingView()

    )
}
