/*
 * Builds the inputs for the entity layout screen that shows the library.
 * createEntityLayoutComposeViewDependencies combines the app theme, the layout theme and the
 * pass-through customThemeContent. Its result, and the ComponentFeedConfig from
 * createPersonalizationMessaging, are both parameters of createEntityLayoutDependencies, so they
 * must be created first. createFragmentDependencies separately wraps the content item as
 * EntityLayoutArguments. The module keeps no fields.
 */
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
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import messaging.ComponentFeedConfig

class LibraryLayoutDependenciesModule {

    fun createEntityLayoutComposeViewDependencies(
        themeConfiguration: LayoutThemeConfiguration,
        applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        // Arguments go by position: the application theme first, then the layout theme, then a
        // CustomThemeConfiguration around customThemeContent. That content calls its child
        // unchanged and ignores the Boolean, so it adds no theming of its own.
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme,
            themeConfiguration,
            CustomThemeConfiguration(customThemeContent)
        )
    }

    fun createFragmentDependencies(
        fragment: DefaultContentItem
    ): EntityLayoutArguments {
        // The given DefaultContentItem is passed unchanged as the only argument.
        return EntityLayoutArguments(fragment)
    }

    /**
     * Most repositories come from the personalization and service subcomponents, and the
     * navigation events come from fragmentFactorySubcomponent. Playback personalization is the
     * only repository made here, as a new DefaultPersonalizationRepository on each call.
     * personalizationMessageFunction is a lambda that forwards action and lifecycle to the given
     * ComponentFeedConfig, so every message is produced by that config when the lambda runs.
     */
    fun createEntityLayoutDependencies(
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        personalizationMessaging: ComponentFeedConfig,
        viewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies {
        // The library has no collapsing app bar; sentryLogger serves as the breadcrumb listener.
        return EntityLayoutDependencies(
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = EntityLayoutConfiguration(
                collapsingToolbarState = CollapsingToolBarState.HIDE
            ),
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.libraryLayoutRepository,
            homeFeedFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            bookmarkPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository,
            followPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            progressPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
            seriesProgressPersonalizationRepository = personalizationSubcomponent.personalizationStatusRepository,
            permissionPersonalizationRepository = personalizationSubcomponent.permissionPersonalizationRepository,
            playbackPersonalizationRepository = DefaultPersonalizationRepository(),
            fetchContentRepository = serviceSubcomponent.contentReferenceSource,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
            defaultPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
            updateComponentDataWithContent = personalizationSubcomponent.cardPersonalizationRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            oneIdRepository = serviceSubcomponent.identityRepository,
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.message(action, lifecycle) },
            viewDependencies = viewDependencies
        )
    }

    /**
     * Builds a StringPersonalizationMessaging over the given string resources. This is the config
     * that the createEntityLayoutDependencies lambda calls for each personalization message.
     */
    fun createPersonalizationMessaging(stringHelper: StringResources): ComponentFeedConfig {
        return StringPersonalizationMessaging(stringHelper)
    }
}
