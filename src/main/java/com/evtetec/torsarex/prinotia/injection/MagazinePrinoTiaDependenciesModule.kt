/*
 * Supplies PrinoTiaFragment, through Dagger, with the configuration, theme styles, Compose view
 * dependencies and aggregate PrinoTiaDependencies for the magazine feed.
 * providePersonalizationMessaging feeds providePrinoTiaComposeViewDependencies. Its result joins
 * provideConfiguration's result in provideDependencies, which draws everything else from the
 * telemetry, service, navigation and personalization subcomponents. Unlike
 * AlmeTroPrinoTiaDependenciesModule, events go through telemetrySubcomponent.courier rather than
 * an injected SendingCourier, so no TorsaRex group context builder takes part here. The fragment
 * must be attached and hold an arguments bundle before the graph resolves.
 */
package com.evtetec.torsarex.prinotia.injection

import android.app.Application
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
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import androidx.appcompat.app.AppCompatActivity
import app.android.StringResources
import app.theme.typography.TextStyles
import app.theme.typography.ThemeStyles
import app.navigation2.DeepLinkUriFactory2
import analytics.AnalyticsTracker
import navigation.ExternalNavigator
import messaging.PersonalizationMessaging
import dagger.Module
import dagger.Provides

/**
 * Holds no state, and no provider is scoped, so Dagger calls each provider again for every
 * request.
 */
@Module
class MagazinePrinoTiaDependenciesModule {

    /**
     * Turns pull-to-refresh off and hides the app bar. recyclerViewHeight is left out, so the
     * constructor's default applies instead of the resource-based percentage that the AlmeTro
     * module reads.
     */
    @Provides
    fun provideConfiguration(): PrinoTiaConfiguration = PrinoTiaConfiguration(
        appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE,
        pullToRefreshEnabled = false,
    )

    /**
     * Uses the same four static styles as AlmeTroPrinoTiaDependenciesModule.
     */
    @Provides
    fun provideThemeConfiguration(): PrinoTiaThemeConfiguration = PrinoTiaThemeConfiguration(
        compactTheme = ThemeStyles.compactTheme,
        regularTheme = ThemeStyles.regularTheme,
        compactDisplayStyle = TextStyles.compactDisplayStyle,
        regularDisplayStyle = TextStyles.regularDisplayStyle,
    )

    /**
     * Differs from the AlmeTro module in several arguments: its repository is
     * magazinePrinoTiaRepository, its courier is telemetrySubcomponent.courier, and
     * contentPersonalizationRepository and downloadSource are the generic ones. It also leaves out
     * contentMerger and contentReferenceSource, so those take the constructor's defaults. Pages
     * hold 10 items. Each call builds new authorization changes and a new overflow list over the
     * shared entitlementRepository. requireArguments throws IllegalStateException when the
     * fragment has no arguments.
     */
    @Provides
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
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies = PrinoTiaDependencies(
        application = application,
        activity = activity,
        lifecycleOwner = fragment,
        arguments = parseArguments(fragment.requireArguments()),
        repository = serviceSubcomponent.magazinePrinoTiaRepository,
        itemsPerPage = 10,
        personalizationRepository = serviceSubcomponent.personalizationRepository,
        viewDependencies = viewDependencies,
        courier = telemetrySubcomponent.courier,
        breadCrumbLeaver = telemetrySubcomponent.sentryLogger,
        analyticsTracker = shareApplicationData,
        paywallActivityNavigator = fragmentNavigatorSubcomponent.paywallActivityNavigator(),
        entitlementRepository = serviceSubcomponent.entitlementRepository,
        authorizationChanges = DefaultAuthorizationChanges(
            serviceSubcomponent.entitlementRepository,
            serviceSubcomponent.identityRepository
        ),
        refreshUiAction = {
        },
        configuration = prinoTiaConfiguration,
        localDeepLinkFactory = deepLinkFactory,
        externalNavigator = feedExternalNavigator,
        contentPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
        collectionPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
        bookmarkSource = personalizationSubcomponent.bookmarkPersonalizationRepository,
        markAsReadSource = personalizationSubcomponent.personalizationStatusRepository,
        downloadSource = personalizationSubcomponent.downloadPersonalizationRepository,
        canDisplayUrlSource = personalizationSubcomponent.personalizationRepository,
        contentStateSource = personalizationSubcomponent.subscriptionPersonalizationRepository,
        filterMenuNavigator = fragmentFactorySubcomponent.navigationRouter(),
        sortMenuNavigator = fragmentFactorySubcomponent.navigationController(),
        viewMenuNavigator = fragmentFactorySubcomponent.navigationStack(),
        overflowComponentDetailList = DefaultOverflowComponentDetailList(
            contentUriFactory,
            serviceSubcomponent.entitlementRepository
        ),
        downloadPreferenceStorage = serviceSubcomponent.remoteConfigRepository,
    )

    /**
     * Matches the AlmeTro module's view dependencies except that it supplies a
     * TorsaRexMagazineFeedPrinoTiaLoadingView, created anew each time this provider runs. The
     * lifecycle and childFragmentManager are read when the provider runs, and childFragmentManager
     * throws IllegalStateException before the fragment is attached.
     */
    @Provides
    fun providePrinoTiaComposeViewDependencies(
        fragment: PrinoTiaFragment,
        applicationTheme: CuentoApplicationThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        themeConfiguration: PrinoTiaThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        personalizationMessaging: PersonalizationMessaging,
        listFactory: CardListGroupRenderer,

    ): PrinoTiaViewDependencies = PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
        cuentoTheme = applicationTheme,
        themeConfiguration = customTheme,
        prinoTiaThemeConfiguration = themeConfiguration,
        cardListGroupRenderer = listFactory,
        componentActionHandler = componentActionHandler,
        component = componentToComposeRender,
        personalizationMessageRender = { action, lifecycle ->
            personalizationMessaging.personalizationMessage(action, lifecycle)
        },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        loadingView = com.evtetec.cuento.compose.torsarex.components.magazine.TorsaRexMagazineFeedPrinoTiaLoadingView(),
    )

    /**
     * Wraps StringResources in StringPersonalizationMessaging.
     * providePrinoTiaComposeViewDependencies consumes this binding through its
     * personalizationMessage lambda.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringResources): PersonalizationMessaging {
        return StringPersonalizationMessaging(stringHelper)
    }

}
