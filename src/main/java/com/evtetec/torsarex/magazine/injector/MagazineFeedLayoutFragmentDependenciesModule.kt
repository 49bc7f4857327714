/*
 * Wires the shared entity-layout feature to the magazine feed fragment for Dagger. The fragment
 * instance is wrapped as EntityLayoutArguments. provideViewDependencies builds the Compose view
 * dependencies from the theme settings, the section factory and the lead header binder that
 * provideHeaderComponentBinder supplies. Those view dependencies go into EntityLayoutDependencies,
 * along with the no-op bookmark data source, telemetry, navigators, and repositories taken from
 * the service and personalization components. The layout feature consumes that bundle.
 */
package com.evtetec.torsarex.magazine.injector

import analytics.AnalyticsTracker
import com.evtetec.component.personalization.repository.NoOpPersonalizationDataSource
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.cuento.compose.torsarex.components.TorsaRexMagazineFeedLeadComponentBinder
import com.evtetec.cuento.compose.torsarex.components.magazine.TorsaRexMagazineFeedLayoutLoadingView
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.ToolBarState
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import dagger.Module
import dagger.Provides
import magazine.MagazineFeedLayoutFragment
import app.injection.ApiComponent
import app.android.StringResources

/**
 * No provider carries a scope annotation, so each request builds fresh objects. Two injections of
 * EntityLayoutDependencies therefore get separate view dependencies and separate header binders.
 */
@Module
class MagazineFeedLayoutFragmentDependenciesModule {

    /**
     * This binding is what the dependencies provider receives as
     * bookmarkPersonalizationRepository. The progressPersonalizationRepository field is filled
     * separately, from the personalization component's bookmarkPersonalizationRepository, so
     * swapping this no-op out changes only the first field.
     */
    @Provides
    fun provideBookmarkPersonalizationRepository(): PersonalizationDataSource =
        NoOpPersonalizationDataSource()

    /**
     * Needs the MagazineFeedLayoutFragment instance to be available in the graph. The wrapper is
     * tied to whichever fragment that is at injection time.
     */
    @Provides
    fun provideMagazineFeedFragmentHost(fragment: MagazineFeedLayoutFragment): EntityLayoutArguments =
        EntityLayoutArguments(fragment)

    /**
     * The feed shows its toolbar hidden. fetchContentRepository comes from the service
     * subcomponent, while navigationPersonalizationRepository comes from the personalization
     * component; they are two different sources. doOnRefresh is bound to the httpCache instance
     * present when this runs, so calling it clears that cache.
     */
    @Provides
    fun provideMagazineFeedLayoutFragmentDependencies(
        serviceSubcomponent: ServiceSubcomponent,
        networkComponent: ApiComponent,
        telemetrySubcomponent: TelemetryComponent,
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        bookmarkPersonalizationRepository: PersonalizationDataSource,
        viewDependencies: EntityLayoutViewDependencies,
        navigatorSubcomponent: NavigatorSubcomponent
    ): EntityLayoutDependencies = EntityLayoutDependencies(
        shareApplicationData = shareApplicationData,
        deepLinkFactory = deepLinkFactory,
        configuration = EntityLayoutConfiguration(false, toolbarState = ToolBarState.HIDE),
        courier = telemetrySubcomponent.courier,
        breadCrumber = telemetrySubcomponent.sentryLogger,
        repository = serviceSubcomponent.magazineFeedLayoutRepository,
        homeFeedFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
        bookmarkPersonalizationRepository = bookmarkPersonalizationRepository,
        fetchContentRepository = serviceSubcomponent.contentReferenceSource,
        entitlementRepository = serviceSubcomponent.entitlementRepository,
        defaultPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
        followPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
        progressPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
        downloadPersonalizationRepository = personalizationSubcomponent.magazineDownloadPersonalizationRepository,
        navigationPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
        seriesProgressPersonalizationRepository = personalizationSubcomponent.personalizationStatusRepository,
        playbackPersonalizationRepository = personalizationSubcomponent.subscriptionPersonalizationRepository,
        permissionPersonalizationRepository = personalizationSubcomponent.permissionPersonalizationRepository,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
        // No personalization messages for the magazine feed
        personalizationMessageFunction = { _, _ -> null },
        paywallNavigator = navigatorSubcomponent.paywallActivityNavigator(),
        doOnRefresh = networkComponent.httpCache::evictAll,
        oneIdRepository = serviceSubcomponent.identityRepository,
        viewDependencies = viewDependencies
    )

    /**
     * The return type is inferred from the constructor call, so
     * TorsaRexMagazineFeedLeadComponentBinder is the binding key that provideViewDependencies
     * requests. Returning a different type here would leave that parameter unbound.
     */
    @Provides
    fun provideHeaderComponentBinder(stringHelper: StringResources) =
        TorsaRexMagazineFeedLeadComponentBinder(stringHelper)

    /**
     * Always chooses the Compose variant of the view dependencies. The header lambda checks
     * data.detail before binding. For example, an EnhancedCard detail is cast to ComponentData of
     * EnhancedCard and passed to the binder with the action handler, while any other detail type
     * falls to the empty branch, so no header is drawn. The type check on detail is what backs
     * that cast on the generic parameter.
     */
    @Provides
    fun provideViewDependencies(
        theme: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        headerComponentBinder: TorsaRexMagazineFeedLeadComponentBinder,
        composeCollapsingAppBarHelper: SectionComposableFactory,
        applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutViewDependencies = EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
        customThemeConfiguration = customTheme,
        applicationTheme = applicationTheme,
        themeConfiguration = theme,
        header = { data, actionHandler ->
            // Only enhanced cards are rendered as the lead header
            when (data.detail) {
                is ComponentDetail.CardDetail.EnhancedCard ->
                    headerComponentBinder.Bind(
                        componentData = data as ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
                        actionHandler = actionHandler
                    )
                else -> {}
            }
        },
        loadingView = TorsaRexMagazineFeedLayoutLoadingView(),
        collapsingAppBarHelper = composeCollapsingAppBarHelper
    )
}
