/*
 * Assembles the topic screen's dependencies by hand from the service, telemetry, navigation and
 * personalization subcomponents. provideHeaderBinder supplies the binder that
 * provideViewDependencies wraps together with the theme objects. provideTopicActivityDependencies
 * takes that result and the messaging adapter and merges them with the repositories and loggers
 * from the subcomponents into one EntityLayoutDependencies. Because of this, the view dependencies
 * and the messaging instance have to be built before the final call.
 */
package com.evtetec.torsarex.topic.injection

import analytics.AnalyticsTracker
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.cuento.compose.torsarex.components.topic.TorsaRexTopicLayoutLoadingView
import com.evtetec.cuento.compose.torsarex.components.topic.TorsaRexTopicLeadCardBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import messaging.ComponentFeedConfig as PersonalizationMessaging
import app.android.StringResources
import com.evtetec.prism.card.ComponentData
import torsarex.TorsaRexTopicHeroDetail as TopicHeroDetail

/**
 * The class holds no fields, so any sharing between the objects it returns comes only from the
 * subcomponents and arguments passed to its methods.
 */
internal class TopicDependenciesModule {
    /**
     * A new binder is built on each call, and provideViewDependencies wraps it in its header
     * lambda.
     */
    fun provideHeaderBinder(): TorsaRexTopicLeadCardBinder = TorsaRexTopicLeadCardBinder()

    /**
     * Wraps the given activity, and no other method in this class reads the result.
     */
    fun provideEntityLayoutActivityHelper(activity: TopicLayoutActivity): EntityLayoutArguments =
        EntityLayoutArguments(activity)

    /**
     * The layout's placeholder text is resolved through this instance, via the message
     * reference passed in provideTopicActivityDependencies.
     */
    fun providePersonalizationMessaging(stringHelper: StringResources): PersonalizationMessaging =
        StringPersonalizationMessaging(stringHelper)

    /**
     * Every repository is taken from the given subcomponents except the playback repository.
     * That one is a fresh DefaultPersonalizationRepository on each call and is not drawn from the
     * personalization component.
     */
    fun provideTopicActivityDependencies(
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        viewDependencies: EntityLayoutViewDependencies,
        personalizationMessaging: PersonalizationMessaging,
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory
    ): EntityLayoutDependencies {
        // Most values are read directly from subcomponent properties. navigationEvents() is
        // instead called once here. personalizationMessageFunction is a bound reference, so each
        // later lookup goes to the messaging instance passed in.
        return EntityLayoutDependencies(
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = EntityLayoutConfiguration(true),
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.topicLayoutRepository,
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
            personalizationMessageFunction = personalizationMessaging::message,
            viewDependencies = viewDependencies
        )
    }

    /**
     * Combines the theme objects and the header binder into the Compose form of view dependencies,
     * which provideTopicActivityDependencies then takes as its viewDependencies argument.
     */
    fun provideViewDependencies(
        themeConfiguration: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        headerComponentBinder: TorsaRexTopicLeadCardBinder,
        applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutViewDependencies {
        // The header lambda ignores its second argument and casts its first to ComponentData of
        // the topic hero detail. Because of type erasure, only the ComponentData part is checked
        // at runtime, so any other object throws ClassCastException but a different detail type
        // does not. A new loading view is created on each call.
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = themeConfiguration,
            customThemeConfiguration = customTheme,
            header = { data, _ ->
                headerComponentBinder.Bind(data as ComponentData<TopicHeroDetail>)
            },
            loadingView = TorsaRexTopicLayoutLoadingView()
        )
    }
}
