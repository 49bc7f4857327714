/*
 * Wires the home feed's entity layout from the app's subcomponents through plain provider methods
 * that each return one object. providePersonalizationMessaging and cardBinder make inputs of the
 * types that the other providers take: a ComponentFeedConfig for
 * provideHomeLayoutFragmentDependencies and a lead card binder for provideViewDependencies.
 * provideViewDependencies builds the Compose view bundle, and
 * provideHomeLayoutFragmentDependencies embeds that bundle next to repositories, telemetry and
 * deep-link plumbing, so the view bundle has to exist first. The class keeps no state, and each
 * call constructs a new top-level object.
 */
package com.evtetec.torsarex.prinotia

import com.evtetec.cuento.compose.torsarex.components.error.createDefaultErrorView
import com.evtetec.cuento.compose.torsarex.components.home.TorsaRexHomeLayoutLoadingView
import com.evtetec.cuento.compose.torsarex.components.home.TorsaRexHomeLeadCardBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import messaging.ComponentFeedConfig
import app.injection.ApiComponent
import analytics.AnalyticsTracker
import app.android.StringResources
import ui.layout.LayoutFragment

class HomeFeedLayoutFragmentDependenciesModule {

    /**
     * Wraps the hosting fragment so layout code receives it as EntityLayoutArguments, with a new
     * wrapper made on every call.
     */
    fun provideEntityLayoutInjector(
        fragment: LayoutFragment
    ): EntityLayoutArguments = EntityLayoutArguments(fragment)

    /**
     * Gathers into one EntityLayoutDependencies value everything the entity layout reads at
     * runtime. Most values are read from subcomponent properties when this runs, so those
     * subcomponents must already be initialized, while the view bundle and messaging come from the
     * sibling providers.
     */
    fun provideHomeLayoutFragmentDependencies(
        serviceSubcomponent: ServiceSubcomponent,
        networkComponent: ApiComponent,
        telemetrySubcomponent: TelemetryComponent,
        viewDependencies: EntityLayoutViewDependencies,
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        personalizationMessaging: ComponentFeedConfig
    ): EntityLayoutDependencies {
        // Swiping between sections is turned off, and the toolbar scroll flags are passed as the
        // fixed value 9. The message function is a lambda that forwards each action and lifecycle
        // to personalizationMessaging when it is called, rather than resolving a message up front.
        // doOnRefresh is bound to this particular httpCache instance, so every refresh evicts all
        // of that cache's entries.
        return EntityLayoutDependencies(
            configuration = EntityLayoutConfiguration(
                allowSwipeBetweenSections = false,
                collapsingToolBarScrollFlags = 9
            ),
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.homeFeedLayoutRepository,
            homeFeedFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            bookmarkPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
            followPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            progressPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
            personalizationMessageFunction = { action, lifecycle ->
                personalizationMessaging.message(action, lifecycle)
            },
            seriesProgressPersonalizationRepository = personalizationSubcomponent.personalizationStatusRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.subscriptionPersonalizationRepository,
            fetchContentRepository = serviceSubcomponent.contentReferenceSource,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
            defaultPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            oneIdRepository = serviceSubcomponent.identityRepository,
            viewDependencies = viewDependencies,
            doOnRefresh = networkComponent.httpCache::evictAll
        )
    }

    /**
     * Builds the Compose variant of the view dependencies from the three theme configurations, the
     * lead card binder and the collapsing app bar helper. serviceSubcomponent is used only for its
     * connectivity service, which the default error view receives.
     */
    fun provideViewDependencies(
        applicationTheme: CuentoApplicationThemeConfiguration,
        themeConfiguration: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        headerComponentBinder: TorsaRexHomeLeadCardBinder,
        composeCollapsingAppBarHelper: SectionComposableFactory,
        serviceSubcomponent: ServiceSubcomponent
    ): EntityLayoutViewDependencies {
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = themeConfiguration,
            customThemeConfiguration = customTheme,
            collapsingAppBarHelper = composeCollapsingAppBarHelper,
            // Only regular cards are rendered as the home feed lead header.
            header = { data, actionHandler ->
                if (data.detail is ComponentDetail.CardDetail.RegularCard) {
                    // The cast narrows the generic type argument, which is not checked at runtime.
                    // It depends on the detail check just above, and for any other detail type the
                    // lambda draws nothing.
                    headerComponentBinder.Bind(
                        data as ComponentData<ComponentDetail.CardDetail.RegularCard>,
                        actionHandler
                    )
                }
            },
            errorView = createDefaultErrorView(serviceSubcomponent.connectivityService),
            loadingView = TorsaRexHomeLayoutLoadingView()
        )
    }

    /**
     * Returns a new binder on every call, of the type provideViewDependencies takes as
     * headerComponentBinder.
     */
    fun cardBinder(): TorsaRexHomeLeadCardBinder = TorsaRexHomeLeadCardBinder()

    /**
     * Adapts StringResources into the ComponentFeedConfig that the layout's personalization
     * message function forwards to.
     */
    fun providePersonalizationMessaging(
        stringHelper: StringResources
    ): ComponentFeedConfig = StringPersonalizationMessaging(stringHelper)
}
