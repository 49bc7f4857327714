/*
 * Supplies what a PrinoTia fragment in the search layout needs: a fixed configuration, a Compose
 * view-dependency bundle and the full PrinoTiaDependencies object. The configuration and view
 * dependencies are built first and handed to providePrinoTiaDependencies. That method also reads
 * the fragment's arguments and pulls repositories, navigators and trackers from the service,
 * telemetry, navigation, fragment navigator and personalization subcomponents. No state is kept
 * between calls.
 */
package com.evtetec.torsarex.search.layout

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.parseArguments
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import navigation.ExternalNavigator
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import app.navigation2.DeepLinkUriFactory2
import messaging.PersonalizationMessaging

/**
 * Has no fields, and each method builds a new object from its arguments.
 */
class SearchLayoutPrinoTiaDependenciesModule {
    /**
     * Shows the toolbar and turns pull-to-refresh off, so a pull gesture does not reload the
     * content. The result feeds providePrinoTiaDependencies as its configuration.
     */
    fun providePrinoTiaConfiguration(): PrinoTiaConfiguration =
        PrinoTiaConfiguration(
            appBarState = PrinoTiaConfiguration.AppBarState.SHOW_TOOLBAR,
            pullToRefreshEnabled = false,
        )

    /**
     * Call this only once the fragment has its arguments: requireArguments throws
     * IllegalStateException when they are null, and parseArguments runs immediately here, not
     * lazily. The entitlement repository is read three times, once directly as the dispatcher and
     * once inside each of DefaultAuthorizationChanges and DefaultOverflowComponentDetailList.
     * paywallActivityNavigator() is called once for each build.
     */
    fun providePrinoTiaDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: PrinoTiaFragment,
        telemetrySubcomponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        feedExternalNavigator: ExternalNavigator,
        contentUriFactory: DeepLinkUriFactory2,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        viewDependencies: PrinoTiaViewDependencies,
    ): PrinoTiaDependencies =
        PrinoTiaDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            prinoTiaArguments = parseArguments(fragment.requireArguments()),
            courier = telemetrySubcomponent.courier,
            sentryLogger = telemetrySubcomponent.sentryLogger,
            paywallActivityNavigator = fragmentNavigatorSubcomponent.paywallActivityNavigator(),
            authorizationChanges = DefaultAuthorizationChanges(serviceSubcomponent.entitlementRepository, serviceSubcomponent.identityRepository),
            pageSource = serviceSubcomponent.subscriptionRepository,
            entitlementManagerDispatcher = serviceSubcomponent.entitlementRepository,
            deepLinkFactory = deepLinkFactory,
            externalNavigator = feedExternalNavigator,
            viewDependencies = viewDependencies,
            metricEventTracker = shareApplicationData,
            configuration = prinoTiaConfiguration,
            contentPersonalizationBinder = personalizationSubcomponent.contentPersonalizationRepository,
            componentPersonalizationBinder = personalizationSubcomponent.collectionPersonalizationRepository,
            contentPersonalizationSaver = personalizationSubcomponent.bookmarkPersonalizationRepository,
            downloadPersonalizationBinder = personalizationSubcomponent.downloadPersonalizationRepository,
            cardPersonalizationBinder = personalizationSubcomponent.personalizationRepository,
            contentPersonalizationStatusSource = personalizationSubcomponent.personalizationStatusRepository,
            personalizedMessagingSource = serviceSubcomponent.personalizationRepository,
            preferContentRemoteConfigSource = serviceSubcomponent.remoteConfigRepository,
            subscriptionStatusSource = personalizationSubcomponent.subscriptionPersonalizationRepository,
            filterMenuRouter = fragmentFactorySubcomponent.filterMenuFragmentNavigator,
            sortMenuRouter = fragmentFactorySubcomponent.sortMenuFragmentNavigator,
            viewMenuRouter = fragmentFactorySubcomponent.viewMenuFragmentNavigator,
            overflowMenuManager = DefaultOverflowComponentDetailList(contentUriFactory, serviceSubcomponent.entitlementRepository),
        )

    /**
     * Builds the Compose variant of the PrinoTia view dependencies. The list header decorator is a
     * lambda that passes each action and lifecycle to personalizationMessaging.message only when
     * invoked, so the messaging source is captured rather than called at build time. The
     * PersonalizationMessaging type here is imported directly from the messaging package and is a
     * different type from the aliased one in the search layout module.
     */
    fun provideViewDependencies(
        applicationTheme: CuentoApplicationThemeConfiguration,
        personalizationMessaging: PersonalizationMessaging,
        themeConfiguration: PrinoTiaThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        customTheme: CustomThemeConfiguration,
        listFactory: CardListGroupRenderer,
    ): PrinoTiaViewDependencies =
        PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
            applicationTheme = applicationTheme,
            customThemeConfiguration = customTheme,
            themeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionHandler = componentActionHandler,
            componentToComposeRenderer = componentToComposeRender,
            provideListHeaderDecorator = { action, lifecycle -> personalizationMessaging.message(action, lifecycle) },
        )
}
