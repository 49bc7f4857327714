/*
 * Builds the parts of the browse landing page's entity layout. createHeaderComponentBinder feeds
 * provideComposeViewDependencies. That method's result, together with the telemetry, service and
 * navigation subcomponents, feeds provideBrowseLayoutFragmentDependencies.
 * createPersonalizationMessaging supplies the ComponentFeedConfig that the same method takes. The
 * module keeps no state. Each method returns new objects, apart from the values it reads from the
 * subcomponents it is given.
 */
package com.evtetec.torsarex.browse.injection

import com.evtetec.component.personalization.repository.DefaultCardSource
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultSavedStateSource
import com.evtetec.component.personalization.repository.NoOpComponentUriSource
import com.evtetec.component.personalization.repository.NoOpDownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpPersonalizationDataSource
import com.evtetec.component.personalization.repository.NoOpPersonalizationRepository
import com.evtetec.cuento.compose.torsarex.components.browse.TorsaRexBrowseLandingHeaderComponentBinder
import com.evtetec.cuento.compose.torsarex.components.browse.TorsaRexBrowseLayoutLoadingView
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.CollapsingToolBarState
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.ToolBarState
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import filtermenu.state.FilterMenuViewStateBase
import messaging.ComponentFeedConfig
import analytics.AnalyticsTracker
import app.android.StringResources
import com.evtetec.cuento.compose.torsarex.components.browse.EmptyStandardDetail
import com.evtetec.prism.card.ComponentData

/**
 * Has no fields or constructor parameters, so its methods can be called in any order. Two calls to
 * the same method give two separate instances.
 */
internal class BrowseLayoutDependenciesModule {

    /**
     * Creates TorsaRexBrowseLandingHeaderComponentBinder to handle the static TorsaRex header on the browse landing page
     * @return TorsaRexBrowseLandingHeaderComponentBinder instance to render the header
     */
    fun createHeaderComponentBinder(): TorsaRexBrowseLandingHeaderComponentBinder {
        // Takes no arguments. The instance made here must be passed to
        // provideComposeViewDependencies, where the header lambda renders through it.
        return TorsaRexBrowseLandingHeaderComponentBinder()
    }

    /**
     * Creates EntityLayoutDependencies required for browse landing page
     */
    fun provideBrowseLayoutFragmentDependencies(
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationMessaging: ComponentFeedConfig,
        viewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies {
        // The toolbar is hidden and collapsing on scroll is disabled.
        val browseLayoutConfig = EntityLayoutConfiguration(
            toolbarState = ToolBarState.HIDE,
            collapsingToolbarState = CollapsingToolBarState.COLLAPSING_SCROLL_DISABLE,
        )

        // Most personalization, download and component-uri sources are NoOp or Default instances,
        // so these features have no behaviour on browse. Content references, download preferences,
        // entitlements and identity come from the service subcomponent. The messaging lambda forwards each action and
        // lifecycle to the given ComponentFeedConfig.
        return EntityLayoutDependencies(
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = browseLayoutConfig,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.browseLandingLayoutRepository,
            homeFeedFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            bookmarkPersonalizationRepository = NoOpPersonalizationDataSource(),
            followPersonalizationRepository = NoOpPersonalizationRepository(),
            progressPersonalizationRepository = DefaultCardSource(),
            downloadPersonalizationRepository = NoOpDownloadPersonalizationRepository(),
            navigationPersonalizationRepository = NoOpComponentUriSource(),
            seriesProgressPersonalizationRepository = DefaultSavedStateSource(),
            playbackPersonalizationRepository = DefaultPersonalizationRepository(),
            fetchContentRepository = serviceSubcomponent.contentReferenceSource,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            oneIdRepository = serviceSubcomponent.identityRepository,
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.message(action, lifecycle) },
            viewDependencies = viewDependencies
        )
    }

    /**
     * Creates EntityLayoutComposeViewDependencies required for browse landing page compose views
     */
    fun provideComposeViewDependencies(
        themeConfiguration: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        headerComponentBinder: TorsaRexBrowseLandingHeaderComponentBinder,
        applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        // One loading view is created per call and held by the returned dependencies object.
        val browseLayoutLoadingView = TorsaRexBrowseLayoutLoadingView()
        // The theme objects are passed through unchanged. Because of type erasure, the cast in the
        // header lambda checks at runtime only that data is a ComponentData, not its type
        // argument. Data of any other class throws ClassCastException when the header is rendered.
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = themeConfiguration,
            customThemeConfiguration = customTheme,
            header = { data, actionHandler ->
                headerComponentBinder.RenderBrowserLandingHeader(data as ComponentData<EmptyStandardDetail>, actionHandler)
            },
            loadingView = browseLayoutLoadingView
        )
    }

    /**
     * Creates EntityLayoutArguments for browse landing page fragment
     */
    fun createFragmentHost(fragment: FilterMenuViewStateBase): EntityLayoutArguments {
        // Wraps the given FilterMenuViewStateBase unchanged as the fragment's layout arguments.
        return EntityLayoutArguments(fragment)
    }

    /**
     * The returned messaging object is what the personalization lambda in
     * provideBrowseLayoutFragmentDependencies calls message on. Each action and lifecycle pair is
     * resolved against the supplied StringResources.
     */
    fun createPersonalizationMessaging(stringHelper: StringResources): ComponentFeedConfig {
        return StringPersonalizationMessaging(stringHelper)
    }
}
