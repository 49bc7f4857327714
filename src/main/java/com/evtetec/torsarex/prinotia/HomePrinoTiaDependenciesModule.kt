/*
 * Builds the configuration and dependency objects for a feed screen shown without an app bar or
 * title. Each provider method takes its inputs as parameters, keeps no state, and returns the
 * object it constructs. Several outputs are inputs to others. The layout configuration feeds both
 * list factories. The inner list factory goes into the component catalog. The top-level list
 * factory and theme configuration go into the view dependencies, which go with the configuration
 * and refresh handler into provideDependencies. A caller therefore builds the layout first and the
 * full dependency set last.
 */
package com.evtetec.torsarex.prinotia

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

import catalog.CardsComponent
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.parseArguments
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.cuento.compose.torsarex.components.error.createDefaultErrorView
import com.evtetec.cuento.compose.torsarex.components.home.TorsaRexHomePrinoTiaLoadingView
import com.evtetec.cuento.compose.torsarex.components.home.createCatalog
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import com.evtetec.prism.cards.compose.ui.lists.DefaultInnerListFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.InnerListContainerDecorator
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.natgeomobile.ngmagazine.R
import app.navigation2.DeepLinkUriFactory2
import navigation.ExternalNavigator
import app.prism.layout.DefaultPrismLayoutConfiguration
import messaging.ComponentFeedConfig
import app.injection.ApiComponent
import app.prism.layout.PrismLayoutConfiguration
import analytics.AnalyticsTracker
import app.compose.spacing.PrismListItemSpacingConfiguration
import app.theme.typography.ThemeProvider
import app.theme.typography.ThemeStyles

/**
 * Holds no fields, so its methods can be called in any order, provided each receives the objects
 * it needs from the others.
 */
class HomePrinoTiaDependenciesModule {
    /**
     * The feed is drawn with no app bar and no title, so any heading must come from the feed
     * content itself.
     */
    fun providePrinoTiaConfiguration(): PrinoTiaConfiguration {
        return PrinoTiaConfiguration(
            appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE,
            displayTitle = false
        )
    }

    /**
     * Colors come from ThemeStyles and text styles from ThemeProvider, two separate holders, so
     * changing a color scheme never touches the compact or regular text style.
     */
    fun provideThemeConfiguration(): PrinoTiaThemeConfiguration {
        return PrinoTiaThemeConfiguration(
            lightColorScheme = ThemeStyles.compactTheme,
            darkColorScheme = ThemeStyles.regularTheme,
            compactStyle = ThemeProvider.defaultTheme,
            regularStyle = ThemeProvider.alternateTheme
        )
    }

    /**
     * innerListFactory is expected to be the renderer built by provideInnerListFactory, so lists
     * nested inside catalog components get its zero padding and 16 dp gutters.
     */
    fun provideComponentCatalog(
        componentComposeSubcomponent: CardsComponent,
        innerListFactory: GroupedCardRenderer
    ): ComponentCatalog.Factory {
        // actionListener() is called once, when the catalog factory is built, not once per action.
        return createCatalog(
            innerListFactory = innerListFactory,
            actionHandler = componentComposeSubcomponent.actionHandler.actionListener()
        )
    }

    /**
     * Builds the renderer for the top-level feed list, with padding chosen by size class. In
     * compact, content is inset 25 dp on each side, 50 dp in total. In regular, it is inset 52 dp
     * on each side, 104 dp in total. Both classes use 16 dp gutters and 20 dp bottom padding; only
     * the top differs, at 24 dp and 32 dp.
     */
    fun provideCustomListFactory(prismLayoutConfiguration: PrismLayoutConfiguration): CardListGroupRenderer {
        val itemSpacingConfiguration = PrismListItemSpacingConfiguration(
            compact = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    top = 24.dp,
                    start = 25.dp,
                    bottom = 20.dp,
                    end = 25.dp
                ),
                gutters = 16.dp
            ),
            regular = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    top = 32.dp,
                    start = 52.dp,
                    bottom = 20.dp,
                    end = 52.dp
                ),
                gutters = 16.dp
            )
        )

        // contentSpacing is a lambda, so verticalSpacing() is read from the same
        // itemSpacingConfiguration each time the decorator calls it, rather than fixed when the
        // factory is built.
        return DefaultTopLevelListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = itemSpacingConfiguration,
            contentDecorator = TopLevelContainerDecorator(contentSpacing = { itemSpacingConfiguration.verticalSpacing() })
        )
    }

    /**
     * Combines the outputs of the other providers with app services into the single object the
     * screen runs on. The fragment passed here supplies view-model ownership and arguments.
     */
    fun provideDependencies(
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
        refreshHandler: () -> Unit,
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so the fragment must be created with arguments before this runs. Each page request asks
        // for 10 items. The screen's refresh callback passes a Boolean. Only true runs the given
        // refreshHandler, which clears the HTTP cache when it comes from provideRefreshHandler;
        // false does nothing. The same entitlementRepository is used directly, inside
        // DefaultAuthorizationChanges, and in the overflow detail list.
        return PrinoTiaDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = fragment.requireArguments().parseArguments(),
            parentCourier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            prinoTiaRepository = serviceSubcomponent.pageSource,
            paginationRequestItemCount = 10,
            paywallNavigator = fragmentNavigatorSubcomponent.paywallActivityNavigator(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            authorizationChanges = DefaultAuthorizationChanges(serviceSubcomponent.entitlementRepository, serviceSubcomponent.identityRepository),
            refreshHandler = { requestExecuteLoadTask -> if (requestExecuteLoadTask) refreshHandler() },
            prinoTiaConfiguration = prinoTiaConfiguration,
            deepLinkFactory = deepLinkFactory,
            viewDependencies = viewDependencies,
            shareApplicationData = shareApplicationData,
            externalNavigator = feedExternalNavigator,
            overflowComponentDetailList = DefaultOverflowComponentDetailList(
                contentUriFactory = contentUriFactory,
                entitlementRepository = serviceSubcomponent.entitlementRepository
            ),
            bookmarkPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            followPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            fetchPersonalizationPredicate = personalizationSubcomponent.downloadStatePersonalizationRepository,
            defaultPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
            progressPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
            seriesProgressPersonalizationRepository = personalizationSubcomponent.personalizationStatusRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.subscriptionPersonalizationRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
            fetchContentRepository = serviceSubcomponent.contentReferenceSource,
            updateComponentDataWithContent = personalizationSubcomponent.cardPersonalizationRepository,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.navigationRouter(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.navigationController(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.navigationStack()
        )
    }

    /**
     * Nested lists use one spacing for every size class: zero padding, so items sit flush with the
     * container's edges, and 16 dp gutters between them.
     */
    fun provideInnerListFactory(prismLayoutConfiguration: PrismLayoutConfiguration): GroupedCardRenderer {
        // Shares the layout configuration with the top-level factory, so nested and top-level
        // lists lay out against the same grid count and spacing.
        return DefaultInnerListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = PrismListItemSpacingConfiguration(
                all = PrismListItemSpacingConfiguration.Spacing(
                    contentPadding = PaddingValues(0.dp),
                    gutters = 16.dp
                )
            ),
            contentDecorator = InnerListContainerDecorator()
        )
    }

    /**
     * Both values are read from resources at call time, so they can differ with the device
     * configuration in effect when this runs.
     */
    fun providePrismLayoutConfiguration(application: Application): PrismLayoutConfiguration {
        // getDimension returns pixels as a float scaled by screen density. For example, a 10dp
        // dimension on a density 3.0 screen gives 30f.
        return DefaultPrismLayoutConfiguration(
            gridCount = application.resources.getInteger(R.integer.prinoTiaGridCount),
            gridSpacing = application.resources.getDimension(R.dimen.dp_16)
        )
    }

    /**
     * The returned function is a bound reference to evictAll on the httpCache object held at this
     * call. Each time it is invoked, it clears that cache so the next load cannot be served from
     * stale responses.
     */
    fun provideRefreshHandler(networkComponent: ApiComponent): () -> Unit {
        return networkComponent.httpCache::evictAll
    }

    /**
     * Takes the outputs of provideThemeConfiguration and provideCustomListFactory. The fragment
     * here supplies the lifecycle and child fragment manager, and should be the same one passed to
     * provideDependencies, which supplies arguments and view-model ownership.
     */
    fun provideViewDependencies(
        fragment: PrinoTiaFragment,
        serviceSubcomponent: ServiceSubcomponent,
        applicationTheme: CuentoApplicationThemeConfiguration,
        personalizationMessaging: ComponentFeedConfig,
        themeConfiguration: PrinoTiaThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        customTheme: CustomThemeConfiguration,
        listFactory: CardListGroupRenderer
    ): PrinoTiaViewDependencies {
        // The wrapper lambda passes action and lifecycle to personalizationMessaging unchanged,
        // only fitting it to the function type this parameter expects. The error and loading views
        // are new instances on each call. The feed's menus open in the fragment's child fragment
        // manager and follow its lifecycle.
        return PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            themeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionHandler = componentActionHandler,
            componentToComposeRender = componentToComposeRender,
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.message(action, lifecycle) },
            errorView = createDefaultErrorView(serviceSubcomponent.connectivityService),
            loadingView = TorsaRexHomePrinoTiaLoadingView(),
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager
        )
    }
}
