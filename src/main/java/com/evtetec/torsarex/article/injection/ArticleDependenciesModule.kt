/*
 * Wires the article entity screen. The main provider collects repositories, telemetry, the layout
 * coordinator factory and feature flags from several subcomponents into one
 * EntityLayoutDependencies. Three smaller providers produce the values it needs or sits beside: an
 * activity holder, a PersonalizationMessaging backed by StringHelper, and Compose view
 * dependencies. The messaging and view-dependency outputs match the parameter types the main
 * provider takes.
 */
package com.evtetec.torsarex.article.injection

import com.evtetec.component.personalization.repository.DefaultProductGatingRepository
import com.evtetec.cuento.compose.torsarex.components.entity.TorsaRexEntityLayoutLoadingView
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CustomTheme
import com.evtetec.cuento.entity.article.ArticleEntityActivity
import com.evtetec.cuento.entity.layout.injection.EntityLayoutActivityHolder
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.ThemeConfiguration
import com.evtetec.cuento.entity.layout.view.LayoutOptions
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.TorsaRexPersonalizationMessaging
import com.evtetec.torsarex.personalization.PersonalizationSubcomponent
import messaging.PersonalizationMessaging
import share.ShareApplicationData
import strings.StringHelper

/**
 * Holds no state; every provider call builds new instances.
 */
class ArticleDependenciesModule {

    /**
     * Most fields are read from the subcomponents, and courier and entitlementRepository are read
     * as properties rather than method calls. weatherPersonalizationService is filled by
     * cardPersonalizationService, and pursuitRepo by entitlementRepository. The product gating
     * repository is created fresh on each call, layoutOptions is always LayoutOptions(false), and
     * layoutPool receives the view dependencies. sendPersonalizationMessage is a lambda that
     * forwards tag and action to the injected messaging at the moment it is invoked.
     */
    fun provideArticleEntityActivityDependencies(
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetrySubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationSubcomponent: PersonalizationSubcomponent,
        viewDependencies: EntityLayoutViewDependencies,
        personalizationMessaging: PersonalizationMessaging,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkFactory
    ): EntityLayoutDependencies =
        EntityLayoutDependencies(

            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            layoutOptions = LayoutOptions(false),

            courierCuentoService = telemetrySubcomponent.courier,

            telemetryTracker = telemetrySubcomponent.telemetryTracker(),

            entityLayoutRepository = serviceSubcomponent.articleLayoutRepository(),

            entityLayoutCoordinatorFactory = fragmentFactorySubcomponent.entityLayoutCoordinatorFactory(),

            bookmarkRepository = personalizationSubcomponent.bookmarkRepository(),
            saveRepository = personalizationSubcomponent.saveRepository(),
            consumptionRepository = personalizationSubcomponent.consumptionRepository(),
            downloadRepository = personalizationSubcomponent.downloadRepository(),

            articleContentRepository = personalizationSubcomponent.articleContentRepository(),
            magazineContentRepository = personalizationSubcomponent.magazineContentRepository(),

            productGatingRepository = DefaultProductGatingRepository(),

            subscriptionRepository = serviceSubcomponent.subscriptionRepository(),

            featureFlagProvider = serviceSubcomponent.featureFlagProvider(),

            weatherPersonalizationService = personalizationSubcomponent.cardPersonalizationService(),

            payAuthLoginTokenRepository = personalizationSubcomponent.payAuthLoginTokenRepository(),

            pursuitRepo = serviceSubcomponent.entitlementRepository,

            oneIdRepository = serviceSubcomponent.oneIdRepository(),

            sendPersonalizationMessage = { tag, action ->
                personalizationMessaging.message(tag, action)
            },

            layoutPool = viewDependencies
        )

    /**
     * Wraps the given ArticleEntityActivity in a new EntityLayoutActivityHolder, so each call
     * gives a distinct holder for that activity.
     */
    fun provideEntityLayoutActivity(activity: ArticleEntityActivity): EntityLayoutActivityHolder =
        EntityLayoutActivityHolder(
            activity
        )

    /**
     * Returns the TorsaRex implementation under the PersonalizationMessaging type, and every
     * message it builds depends on the supplied StringHelper.
     */
    fun providePersonalizationMessaging(
        stringHelper: StringHelper
    ): PersonalizationMessaging = TorsaRexPersonalizationMessaging(
        stringHelper
    )

    /**
     * The parameters cross over. The injected ApplicationTheme fills the themeConfiguration slot,
     * and the injected ThemeConfiguration fills the dynamic slot. Content is a fresh
     * TorsaRexEntityLayoutLoadingView.
     */
    fun provideEntityLayoutViewDependencies(
        themeConfiguration: ThemeConfiguration,
        customTheme: CustomTheme,
        applicationTheme: ApplicationTheme
    ): EntityLayoutViewDependencies = EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
        themeConfiguration = applicationTheme,
        dynamicThemeConfiguration = themeConfiguration,
        customTheme = customTheme,
        content = TorsaRexEntityLayoutLoadingView()
    )
}
