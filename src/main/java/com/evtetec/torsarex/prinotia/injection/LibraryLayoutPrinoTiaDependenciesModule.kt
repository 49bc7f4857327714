/*
 * Assembles the objects a feed fragment needs to show library content: the layout section ID,
 * repositories, a component catalog builder, view dependencies, a fixed screen configuration and a
 * list renderer. The class holds no state, and each method builds new objects from its arguments
 * and from the subcomponents passed in. The parameter types set the order of calls. A PageSource
 * such as the download repository must exist before provideFeedRepository can wrap it. The mapper
 * from provideDataMapper feeds provideDownloadRepository. View dependencies, configuration and
 * section repository must be built before provideDependencies can combine them into a
 * PrinoTiaDependencies.
 */
package com.evtetec.torsarex.prinotia.injection

import analytics.AnalyticsTracker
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
import com.evtetec.cuento.compose.torsarex.components.library.createComponentCatalog
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.prinotia.datamapping.LibraryPrinoTiaDataMapper
import com.evtetec.torsarex.prinotia.repository.LibraryDownloadRepository
import com.evtetec.torsarex.prinotia.repository.LibraryFeedRepository
import com.evtetec.torsarex.prinotia.repository.LibraryLayoutSectionRepository
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.DividerContainerDecorator
import app.prism.layout.PrismLayoutConfiguration
import browse.loader.PageSource
import messaging.ComponentFeedConfig
import navigation.ExternalNavigator
import app.compose.spacing.PrismListItemSpacingConfiguration
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory

/**
 * Provides dependencies used to start a feed fragment which shows library content.
 */
class LibraryLayoutPrinoTiaDependenciesModule {

    /**
     * Returns the layout section ID passed in the fragment arguments.
     *
     * @param fragment the fragment instance being configured
     */
    fun getLayoutSectionId(fragment: PrinoTiaFragment): String {
        // requireNotNull throws IllegalArgumentException with this message when the fragment has
        // no arguments bundle or the key is absent. Any non-null value is returned as is, with no
        // further checks on its content.
        return requireNotNull(fragment.arguments?.getString("ARGUMENT_LAYOUT_SECTION_ID")) {
            "Missing required argument: ARGUMENT_LAYOUT_SECTION_ID"
        }
    }

    /**
     * Provides the [LibraryLayoutSectionRepository] for the library layout.
     *
     * @param serviceSubcomponent the subcomponent which defines injectable dependencies
     */
    fun provideLayoutSectionRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): LibraryLayoutSectionRepository = LibraryLayoutSectionRepository(
        serviceSubcomponent.layoutRepository
    )

    /**
     * Provides the data mapper used by the library download repository.
     */
    fun provideDataMapper(): LibraryPrinoTiaDataMapper = LibraryPrinoTiaDataMapper()

    /**
     * Provides the [PageSource] for the library feed, backed by the download repository.
     *
     * @param serviceSubcomponent the subcomponent which defines injectable dependencies
     */
    fun provideFeedRepository(
        serviceSubcomponent: ServiceSubcomponent,
        downloadPrinoTiaRepository: PageSource,
        sectionId: String
    ): PageSource = LibraryFeedRepository(
        filterAccessChecker = serviceSubcomponent.subscriptionRepository,
        paginatedRepository = downloadPrinoTiaRepository,
        libraryPageId = sectionId
    )

    /**
     * Provides the [PageSource] for downloaded library content.
     *
     * @param serviceSubcomponent the subcomponent which defines injectable dependencies
     * @param dataMapper the data mapper passed to [LibraryDownloadRepository]
     */
    fun provideDownloadRepository(
        serviceSubcomponent: ServiceSubcomponent,
        dataMapper: LibraryPrinoTiaDataMapper
    ): PageSource {
        // Six of the repository's providers come from the service subcomponent, read at the moment
        // of this call. The mapper is not created here but comes from the caller, so the instance
        // from provideDataMapper can be handed in. Nothing is cached, so two calls give two
        // separate repositories that share the same subcomponent providers.
        return LibraryDownloadRepository(
            issueStateProvider = serviceSubcomponent.cachedIssueRepository,
            issueMetadataProvider = serviceSubcomponent.issueRepository,
            bookmarkProvider = serviceSubcomponent.bookmarkRepository,
            dataMapper = dataMapper,
            cdeFeedProvider = serviceSubcomponent.cdeFeedRepositoryBasic,
            articleStateProvider = serviceSubcomponent.articleRepository
        )
    }

    /**
     * Returns a Builder rather than a finished catalog, so the caller can still change it before
     * building. The TorsaRex library catalog's binders send their actions to the action handler.
     */
    fun provideComponentCatalog(
        componentComposeSubcomponent: CardsComponent
    ): ComponentCatalog.Builder = createComponentCatalog(
        actionHandler = componentComposeSubcomponent.actionHandler.actionListener()
    )

    /**
     * Provides core dependencies needed for the [PrinoTiaFragment] host fragment to run and configure
     * itself.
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
        contentUriFactory: DeepLinkUriFactory,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        viewDependencies: PrinoTiaViewDependencies,
        layoutSectionRepository: LibraryLayoutSectionRepository,
        prinoTiaRepository: PageSource,
    ): PrinoTiaDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so this method must run after the arguments are set. The page size is fixed at 10 items
        // per request to prinoTiaRepository. The same entitlementRepository instance is handed to
        // the fragment directly and to both DefaultAuthorizationChanges and
        // DefaultOverflowComponentDetailList, so all three see one entitlement state. The
        // navigator subcomponent's factory methods run on every call, and they may return new
        // objects each time.
        return PrinoTiaDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            arguments = parseArguments(fragment.requireArguments()),
            prinoTiaRepository = prinoTiaRepository,
            pageSize = 10,
            shareApplicationData = shareApplicationData,
            courier = telemetrySubcomponent.courier,
            sentryLogger = telemetrySubcomponent.sentryLogger,
            navigationController = fragmentNavigatorSubcomponent.paywallActivityNavigator(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            authorizationChanges = DefaultAuthorizationChanges(
                serviceSubcomponent.entitlementRepository,
                serviceSubcomponent.authenticationRepository
            ),
            overflowComponentDetailList = DefaultOverflowComponentDetailList(
                contentUriFactory,
                serviceSubcomponent.entitlementRepository
            ),
            componentPersonalization = personalizationSubcomponent.collectionPersonalizationRepository,
            contentPersonalization = personalizationSubcomponent.contentPersonalizationRepository,
            userPersonalization = personalizationSubcomponent.personalizationRepository,
            articleReadRepository = personalizationSubcomponent.personalizationStatusRepository,
            downloadPersonalization = personalizationSubcomponent.downloadPersonalizationRepository,
            solusCompositePersonalization = personalizationSubcomponent.bookmarkPersonalizationRepository,
            progressPersonalization = personalizationSubcomponent.progressPersonalizationRepository,
            personalizationStateRepository = serviceSubcomponent.personalizationStateRepository,
            contentRepository = serviceSubcomponent.contentRepository,
            navigationStack = fragmentFactorySubcomponent.fragmentFactory(),
            navigationRouter = fragmentFactorySubcomponent.loginNavigationChanges(),
            destinationFactory = fragmentFactorySubcomponent.destinationFactory(),
            landingPageFilter = personalizationSubcomponent.landingPageFilterRepository,
            pagePersonalizationRepository = personalizationSubcomponent.pagePersonalizationRepository,
            personalization = personalizationSubcomponent.cardPersonalizationFactory,
            personalizedPageDomainProvider = personalizationSubcomponent.cardPersonalizationRepository,
            dependencies = viewDependencies,
            layoutSectionRepository = layoutSectionRepository,
            // Loading state changes are ignored for library feeds
            loadingStateListener = {},
            prinoTiaConfiguration = prinoTiaConfiguration,
            deepLinkFactory = deepLinkFactory,
            externalNavigator = feedExternalNavigator
        )
    }

    /**
     * Provides the [PrinoTiaViewDependencies] instance used to render content
     */
    fun providePrinoTiaComposeViewDependencies(
        applicationTheme: CuentoApplicationThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        themeConfiguration: PrinoTiaThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        personalizationMessaging: ComponentFeedConfig,
        listFactory: CardListGroupRenderer,
    ): PrinoTiaViewDependencies {
        // The messaging lambda captures personalizationMessaging and forwards each action and
        // lifecycle pair to it. The lookup therefore runs each time the view asks for a message,
        // not once here. The Compose variant of PrinoTiaViewDependencies is always returned,
        // whatever theme objects are supplied.
        return PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
            cuentoConfiguration = applicationTheme,
            customThemeConfiguration = customTheme,
            themeConfig = themeConfiguration,
            topLevelListFactory = listFactory,
            componentToComposeRenderer = componentToComposeRender,
            actionHandler = componentActionHandler,
            messagingResolver = { action, lifecycle ->
                personalizationMessaging.personalizationMessage(action, lifecycle)
            }
        )
    }

    /**
     * Library feeds use a fixed configuration that hides the app bar and turns off
     * pull-to-refresh. The method takes no input, so every call yields an equal configuration. To
     * change either behaviour for library feeds, edit these two values.
     */
    fun providePrinoTiaConfiguration(): PrinoTiaConfiguration {
        return PrinoTiaConfiguration(
            appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE,
            pullToRefreshEnabled = false
        )
    }

    /**
     * Wraps the given layout configuration, unchanged, together with two spacing sets and a
     * divider decorator into a DefaultTopLevelListFactory. Each call builds a fresh spacing
     * configuration and decorator.
     */
    fun provideListFactory(
        prismLayoutConfiguration: PrismLayoutConfiguration,
    ): CardListGroupRenderer {
        // Compact spacing keeps 20dp on each side, 40dp in total, with 16dp between items. Regular
        // spacing keeps 120dp on each side, 240dp in total, with 24dp between items. For example,
        // a 600dp-wide list using regular spacing leaves 600 - 240 = 360dp for item content, while
        // compact spacing on a 360dp-wide list leaves 320dp. Top padding differs (24dp versus
        // 32dp), while bottom padding is 20dp in both sets.
        val listItemSpacingConfiguration = PrismListItemSpacingConfiguration(
            compactSpacing = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
                spaceBetweenItems = 16.dp
            ),
            regularSpacing = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    start = 120.dp,
                    top = 32.dp,
                    end = 120.dp,
                    bottom = 20.dp
                ),
                spaceBetweenItems = 24.dp
            )
        )

        // The divider color and style are passed as lambdas, so TorsaRexThemeAccessor is read when
        // the decorator calls them rather than once when this factory is built.
        return DefaultTopLevelListFactory(
            layoutConfig = prismLayoutConfiguration,
            spacingConfig = listItemSpacingConfiguration,
            ruleDecorator = DividerContainerDecorator(
                colorProvider = { TorsaRexThemeAccessor.colorScheme.divider.color() },
                styleProvider = { TorsaRexThemeAccessor.style.divider.style() }
            )
        )
    }
}
