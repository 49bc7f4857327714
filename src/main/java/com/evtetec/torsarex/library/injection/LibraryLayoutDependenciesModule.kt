package com.evtetec.torsarex.library.injection

import app.android.StringResources
import base.DefaultContentItem
import analytics.AnalyticsTracker
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.CollapsingToolBarState
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import messaging.ComponentFeedConfig

/**
 * Builds the entity layout dependencies for the library screen from the app's subcomponents.
 */
class LibraryLayoutDependenciesModule {

    fun createEntityLayoutComposeViewDependencies(
        themeConfiguration: LayoutThemeConfiguration,
        applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        // customThemeContent passes its content through unchanged, so no extra theming is layered
        // over the application and layout themes.
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme,
            themeConfiguration,
            CustomThemeConfiguration(customThemeContent)
        )
    }

    fun createFragmentDependencies(
        fragment: DefaultContentItem
    ): EntityLayoutArguments {
        // The given content item becomes the only argument of the layout.
        return EntityLayoutArguments(fragment)
    }

    fun provideLibraryLayoutFragmentDependencies(
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetrySubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        personalizationMessaging: ComponentFeedConfig,
        viewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies {
        // The tracker is passed as lifecycle, and sentryLogger serves as the breadcrumb listener.
        return EntityLayoutDependencies(
            lifecycle = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = EntityLayoutConfiguration(
                collapsingToolBar = CollapsingToolBarState.HIDE,
                toolbarElevation = 0,
                columnCount = 1,
                showIdentityMenu = false
            ),
            courier = telemetrySubcomponent.courier,
            breadcrumbListener = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.libraryLayoutRepository,
            navigator = fragmentFactorySubcomponent.navigationEvents,
            liveTabRepository = serviceSubcomponent.personalizationRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            oneIdRepository = serviceSubcomponent.identityRepository,
            cardPersonalization = personalizationSubcomponent.cardPersonalizationFactory,
            personalizedCardMerger = personalizationSubcomponent.cardPersonalizationRepository,
            cardContentPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
            cardCollectionPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            cardBookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
            cardDownloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            cardPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
            cardPersonalizationStatusRepository = personalizationSubcomponent.personalizationStatusRepository,
            cardViewingLimitRepository = personalizationSubcomponent.viewingLimitPersonalizationRepository,
            liveTabFeatureFlagProvider = serviceSubcomponent.remoteConfigRepository,
            onActionCallback = personalizationMessaging::message,
            viewDependencies = viewDependencies
        )
    }

    fun createPersonalizationMessaging(stringHelper: StringResources): ComponentFeedConfig {
        // Each call builds a new StringPersonalizationMessaging over the given string resources.
        return StringPersonalizationMessaging(stringHelper)
    }
}
