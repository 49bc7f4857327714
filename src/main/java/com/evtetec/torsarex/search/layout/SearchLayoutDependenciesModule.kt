/*
 * Builds the objects a search layout screen needs: a fixed layout configuration, a layout theme
 * with one dark value replaced, a string-backed messaging source, a header binder and two
 * dependency bundles. The adjusted theme and the binder go into provideViewDependencies, whose
 * result, together with the configuration and the messaging source, is passed into
 * provideSearchLayoutActivityDependencies to form one EntityLayoutDependencies. The methods keep
 * no state and never call each other, so the caller must build the view dependencies before the
 * activity dependencies.
 */
package com.evtetec.torsarex.search.layout

import app.android.StringResources
import analytics.AnalyticsTracker
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.cuento.compose.torsarex.components.search.TorsaRexSearchHeaderComponentBinder
import palette.ColorPalette
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.CollapsingToolBarState
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.ToolBarState
import com.evtetec.cuento.entity.search.SearchLayoutActivity
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import messaging.ComponentFeedConfig as PersonalizationMessaging
import com.evtetec.cuento.compose.torsarex.components.search.EmptyComponentDetail
import com.evtetec.prism.card.ComponentData

/**
 * Has no fields, and each provide method returns a newly constructed object built only from its
 * arguments.
 */
internal class SearchLayoutDependenciesModule {
    /**
     * Replaces a single value, the dark scheme's app bar action icon background, with the TorsaRex
     * dark primary accent. Every other value, including the whole light scheme, is copied
     * unchanged. Each level has to be copied in turn because copy only replaces top-level
     * properties.
     */
    fun provideCustomLayoutThemeConfiguration(themeConfiguration: LayoutThemeConfiguration) =
        themeConfiguration.copy(
            darkColorScheme =
                themeConfiguration.darkColorScheme.copy(
                    appBar =
                        themeConfiguration.darkColorScheme.appBar.copy(
                            actionIcon =
                                themeConfiguration.darkColorScheme.appBar.actionIcon.copy(
                                    background = ColorPalette.yellow,
                                ),
                        ),
                ),
        )

    /**
     * Fixes the toolbar as shown with collapsing on scroll disabled. The result is passed into
     * provideSearchLayoutActivityDependencies as the configuration, so a change here changes the
     * search screen's toolbar behaviour.
     */
    fun provideEntityLayoutConfiguration(): EntityLayoutConfiguration {
        return EntityLayoutConfiguration(
            collapsingToolbarState = CollapsingToolBarState.COLLAPSING_SCROLL_DISABLE,
            toolbarState = ToolBarState.SHOW,
        )
    }

    /**
     * Built from the given activity instance, so the arguments object belongs to that one
     * activity.
     */
    fun provideActivityHelper(activity: SearchLayoutActivity) = EntityLayoutArguments(activity)

    /**
     * Adapts the string resources into the type imported under the PersonalizationMessaging alias.
     * This is the object whose message function the activity dependencies call later.
     */
    fun providePersonalizationMessaging(stringHelper: StringResources): PersonalizationMessaging = StringPersonalizationMessaging(stringHelper)

    /**
     * Takes no inputs and returns a separate binder on each call. The one passed to
     * provideViewDependencies is the one that renders the header.
     */
    fun provideSearchHeaderComponentBinder(): TorsaRexSearchHeaderComponentBinder = TorsaRexSearchHeaderComponentBinder()

    /**
     * Collects repositories and services from the service, telemetry, navigation and
     * personalization subcomponents into one bundle. Most entries are read as properties, but
     * navigationEvents() is called once, at build time, and the playback repository is a new
     * DefaultPersonalizationRepository rather than one taken from a subcomponent. The messaging
     * function is a lambda, so personalizationMessaging is only called when the layout asks for a
     * message, with the action and lifecycle the layout supplies.
     */
    fun provideSearchLayoutActivityDependencies(
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        viewDependencies: EntityLayoutViewDependencies,
        entityLayoutConfiguration: EntityLayoutConfiguration,
        personalizationMessaging: PersonalizationMessaging,
    ): EntityLayoutDependencies =
        EntityLayoutDependencies(
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = entityLayoutConfiguration,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.searchLayoutRepository,
            homeFeedFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            bookmarkPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
            followPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            progressPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
            seriesProgressPersonalizationRepository = personalizationSubcomponent.personalizationStatusRepository,
            playbackPersonalizationRepository = DefaultPersonalizationRepository(),
            fetchContentRepository = serviceSubcomponent.contentReferenceSource,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
            defaultPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
            updateComponentDataWithContent = personalizationSubcomponent.cardPersonalizationRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            oneIdRepository = serviceSubcomponent.identityRepository,
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.message(action, lifecycle) },
            viewDependencies = viewDependencies,
        )

    /**
     * Builds the Compose variant of the view dependencies from the given layout, custom and
     * application themes and a header lambda. The lambda captures the binder, so the header is
     * rendered whenever the layout invokes it, using the data and action handler the layout passes
     * in.
     */
    fun provideViewDependencies(
        customLayoutThemeConfiguration: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        headerComponentBinder: TorsaRexSearchHeaderComponentBinder,
        applicationTheme: CuentoApplicationThemeConfiguration,
    ): EntityLayoutViewDependencies =
        EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = customLayoutThemeConfiguration,
            customThemeConfiguration = customTheme,
            // Renders the search header card through the TorsaRex binder
            header = { data, actionHandler ->
                headerComponentBinder.RenderSearchHeader(data as ComponentData<EmptyComponentDetail>, actionHandler)
            },
        )
}
