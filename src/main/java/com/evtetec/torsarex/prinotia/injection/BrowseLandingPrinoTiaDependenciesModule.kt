/*
 * Assembles the dependency graph for the browse landing PrinoTia screen from application-level
 * subcomponents. Construction runs bottom-up: provideListFactory yields the list renderer,
 * providePrinoTiaComposeViewDependencies wraps it with themes and action handling into view
 * dependencies, and providePrinoTiaConfiguration supplies fixed screen options.
 * provideDependencies then combines those results with the fragment, its parsed arguments and
 * repositories into one PrinoTiaDependencies. The class holds no state, and every method builds
 * new objects from its parameters on each call.
 */
package com.evtetec.torsarex.prinotia.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.parseArguments
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.compose.torsarex.components.browse.TorsaRexBrowsePrinoTiaLoadingView
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import app.compose.spacing.PrismListItemSpacingConfiguration
import app.navigation2.DeepLinkUriFactory2
import app.prism.layout.PrismLayoutConfiguration
import app.fragment.viewmodel.BreadcrumbListener
import analytics.AnalyticsTracker
import messaging.ComponentFeedConfig

/**
 * Each method takes all of its inputs as parameters, so the methods can be called in any order
 * once each method's arguments exist.
 */
class BrowseLandingPrinoTiaDependenciesModule {

    /**
     * Most fields are passed straight through from the subcomponents; only the arguments, the
     * overflow list and the authorization changes are built here. Telemetry supplies the courier
     * and the breadcrumb logger. The service subcomponent supplies the page source and the
     * entitlement, identity and remote-config repositories. The personalization subcomponent
     * supplies the personalization data sources.
     */
    fun provideDependencies(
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
        contentUriFactory: DeepLinkUriFactory2,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so this must run only after the fragment was created with its arguments.
        val arguments = fragment.requireArguments().let(::parseArguments)

        val courier: SendingCourier = telemetrySubcomponent.courier
        val sentryLogger: BreadcrumbListener = telemetrySubcomponent.sentryLogger
        val paywallActivityNavigator = fragmentNavigatorSubcomponent.paywallActivityNavigator()
        val dtciEntitlementRepository = serviceSubcomponent.entitlementRepository
        // The overflow menu list is built on each call from the content URI factory and the
        // entitlement repository, and is passed below as overflowMenuComponentHandler.
        val overflowComponentDetailList = DefaultOverflowComponentDetailList(contentUriFactory, serviceSubcomponent.entitlementRepository)
        // Pagination is fixed at 10 items per request. The three menu openers come from separate
        // navigation members of the fragment-factory subcomponent, and downloadPreferenceStore is
        // backed by the remote-config repository.
        return PrinoTiaDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            arguments = arguments,
            prinoTiaRepository = serviceSubcomponent.pageSource,
            paginationRequestItemCount = 10,
            cardPersonalizationHandler = serviceSubcomponent.personalizationRepository,
            viewDependencies = viewDependencies,
            courier = courier,
            sentryLogger = sentryLogger,
            shareApplicationData = shareApplicationData,
            paywallActivityNavigator = paywallActivityNavigator,
            dtciEntitlementRepository = dtciEntitlementRepository,
            authorizationChanges = DefaultAuthorizationChanges(
                serviceSubcomponent.entitlementRepository,
                serviceSubcomponent.identityRepository
            ),
            authFailedHandler = {},
            prinoTiaConfiguration = prinoTiaConfiguration,
            deepLinkFactory = deepLinkFactory,
            prinoTiaDetailFilter = personalizationSubcomponent.downloadStatePersonalizationRepository,
            cardPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
            contentPersonalizationDataSource = personalizationSubcomponent.contentPersonalizationRepository,
            collectionPersonalizationDataSource = personalizationSubcomponent.collectionPersonalizationRepository,
            bookmarkPersonalizationDataSource = personalizationSubcomponent.bookmarkPersonalizationRepository,
            savedStateDataSource = personalizationSubcomponent.personalizationStatusRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            cardImageDataSource = personalizationSubcomponent.personalizationRepository,
            contentStatePersonalizationRepository = personalizationSubcomponent.subscriptionPersonalizationRepository,
            filterMenuOpener = fragmentFactorySubcomponent.navigationRouter,
            sortMenuOpener = fragmentFactorySubcomponent.navigationController,
            viewMenuOpener = fragmentFactorySubcomponent.navigationStack,
            overflowMenuComponentHandler = overflowComponentDetailList,
            downloadPreferenceStore = serviceSubcomponent.remoteConfigRepository
        )
    }

    /**
     * Builds the list renderer for this screen, which is passed into
     * providePrinoTiaComposeViewDependencies as listFactory.
     */
    fun provideListFactory(prismLayoutConfiguration: PrismLayoutConfiguration): CardListGroupRenderer {
        // Container content gets 65dp per side, 130dp of horizontal inset in total, against 40dp
        // for component details; the shared list factory in
        // CommonComposePrinoTiaDependenciesModule uses 120dp per side instead.
        val itemSpacingConfiguration = PrismListItemSpacingConfiguration(
            componentDetailSpacing = PrismListItemSpacingConfiguration.Spacing(
                PaddingValues(
                    start = 20.dp,
                    end = 20.dp,
                    top = 24.dp,
                    bottom = 20.dp
                ),
                gutterSize = 16.dp
            ),
            containerSpacing = PrismListItemSpacingConfiguration.Spacing(
                PaddingValues(
                    start = 65.dp,
                    end = 65.dp,
                    top = 32.dp,
                    bottom = 20.dp
                ),
                gutterSize = 24.dp
            )
        )
        // The decorator lambda captures itemSpacingConfiguration and reads its vertical spacing
        // each time it is invoked, so top-level containers use the same spacing object as the list
        // items.
        val decorator = TopLevelContainerDecorator<ComponentDetail> {
            itemSpacingConfiguration.verticalSpacing()
        }
        // Matches the shared factory in CommonComposePrinoTiaDependenciesModule except for the
        // 65dp container side padding.
        return DefaultTopLevelListFactory(prismLayoutConfiguration, itemSpacingConfiguration, decorator)
    }

    /**
     * Hides the app bar and disables pull-to-refresh for this screen; the result goes to the
     * prinoTiaConfiguration parameter of provideDependencies.
     */
    fun providePrinoTiaConfiguration() = PrinoTiaConfiguration(
        appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE,
        pullToRefreshEnabled = false
    )

    /**
     * Packages the Compose rendering pieces into the Compose variant of PrinoTiaViewDependencies,
     * which provideDependencies receives as viewDependencies.
     */
    fun providePrinoTiaComposeViewDependencies(
        applicationTheme: CuentoApplicationThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        themeConfiguration: PrinoTiaThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        personalizationMessaging: ComponentFeedConfig,
        listFactory: CardListGroupRenderer
    ): PrinoTiaViewDependencies {
        // injectAction forwards each action together with its lifecycle to the messaging config,
        // and each call creates a new browse loading view for panelContainerConfiguration.
        return PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            prinoTiaThemeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionHandler = componentActionHandler,
            componentToComposeRender = componentToComposeRender,
            injectAction = { action, lifecycle ->
                personalizationMessaging.message(action, lifecycle)
            },
            panelContainerConfiguration = TorsaRexBrowsePrinoTiaLoadingView()
        )
    }
}
