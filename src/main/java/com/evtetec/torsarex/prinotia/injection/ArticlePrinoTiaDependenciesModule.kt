/*
 * Builds the objects a PrinoTia fragment needs. providePrinoTiaConfiguration and
 * providePrinoTiaComposeViewDependencies each create one piece. provideDependencies takes those
 * two results as parameters, together with the subcomponents, and gathers everything into a single
 * PrinoTiaDependencies, so the two must be built before it is called.
 */
package com.evtetec.torsarex.prinotia.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.prinotia.PrinoTiaArgumentsFactory
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.cuento.compose.torsarex.components.entity.TorsaRexEntityPrinoTiaLoadingView
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CustomTheme
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.PersonalizationSubcomponent
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRenderer
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import navigator.FeedExternalNavigator
import content.ContentUriFactory
import share.ShareApplicationData
import messaging.PersonalizationMessaging

/**
 * Holds no state. Each method creates new objects on every call, apart from what the
 * subcomponents' accessors return.
 */
class ArticlePrinoTiaDependenciesModule {

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle, so
     * the fragment must be created with one. pageSize is fixed at 10 items. The
     * entitlementRepository property is read three times: it is passed directly, into
     * DefaultAuthorizationChanges and into DefaultOverflowComponentDetailList. onLoadingChanged is
     * an empty lambda, so loading changes reach nothing here. The
     * magazineDownloadPersonalizationRepository field is filled from the
     * downloadPersonalizationRepository accessor, and articleRepository comes from
     * articlePersonalizationRepository, so field names and accessor names differ in those places.
     */
    fun provideDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: PrinoTiaFragment,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationSubcomponent: PersonalizationSubcomponent,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkFactory,
        feedExternalNavigator: FeedExternalNavigator,
        contentUriFactory: ContentUriFactory,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies = PrinoTiaDependencies(
        application = application,
        activity = activity,
        fragment = fragment,
        prinoTiaArguments = PrinoTiaArgumentsFactory.fromBundle(fragment.requireArguments()),
        feedService = serviceSubcomponent.feedService(),
        pageSize = 10,
        prinoTiaViewDependencies = viewDependencies,
        telemetryCourier = telemetrySubcomponent.courier,
        telemetryTracker = telemetrySubcomponent.telemetryTracker(),
        shareData = shareApplicationData,
        fragmentNavigator = fragmentNavigatorSubcomponent.fragmentNavigator(),
        entitlementRepository = serviceSubcomponent.entitlementRepository,
        authorizationChanges = DefaultAuthorizationChanges(
            serviceSubcomponent.entitlementRepository, serviceSubcomponent.authorizationRepository()
        ),
        onLoadingChanged = {},
        prinoTiaConfiguration = prinoTiaConfiguration,
        deepLinkFactory = deepLinkFactory,
        feedExternalNavigator = feedExternalNavigator,
        bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository(),
        savedPersonalizationRepository = personalizationSubcomponent.savedPersonalizationRepository(),
        catalogPersonalizationRepository = personalizationSubcomponent.catalogPersonalizationRepository(),
        magazinePersonalizationRepository = personalizationSubcomponent.magazinePersonalizationRepository(),
        magazineDownloadPersonalizationRepository = personalizationSubcomponent.downloadPersonalizationRepository(),
        articleRepository = personalizationSubcomponent.articlePersonalizationRepository(),
        listPersonalizationRepository = personalizationSubcomponent.listPersonalizationRepository(),
        subscriptionRepository = serviceSubcomponent.subscriptionRepository(),
        fragmentFactory = fragmentFactorySubcomponent.fragmentFactory(),
        navigationController = fragmentFactorySubcomponent.navigationController(),
        navigationHost = fragmentFactorySubcomponent.navigationHost(),
        overflowComponentDetailList = DefaultOverflowComponentDetailList(
            contentUriFactory,
            serviceSubcomponent.entitlementRepository,
        ),
        appConfiguration = serviceSubcomponent.appConfiguration(),
    )

    /**
     * Only the app bar state and pull-to-refresh are set: the app bar is hidden and
     * pull-to-refresh is disabled. Every other PrinoTiaConfiguration parameter keeps its default.
     */
    fun providePrinoTiaConfiguration() = PrinoTiaConfiguration(
        appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE,
        pullToRefresh = false,
    )

    /**
     * Selects the Compose variant of PrinoTiaViewDependencies. The componentToComposeRender
     * parameter becomes the componentToComposeRenderer field. onStart forwards each action and
     * lifecycle unchanged to personalizationMessaging.message. A new
     * TorsaRexEntityPrinoTiaLoadingView is created on every call.
     */
    fun providePrinoTiaComposeViewDependencies(
        applicationTheme: ApplicationTheme,
        componentToComposeRender: ComponentToComposeRenderer,
        componentActionHandler: ComponentActionHandler,
        themeConfiguration: PrinoTiaThemeConfiguration,
        customTheme: CustomTheme,
        personalizationMessaging: PersonalizationMessaging,
        listFactory: ListFactory
    ): PrinoTiaViewDependencies =
        PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            themeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionHandler = componentActionHandler,
            componentToComposeRenderer = componentToComposeRender,
            onStart = { action, lifecycle ->
                personalizationMessaging.message(action, lifecycle)
            },
            loadingView = TorsaRexEntityPrinoTiaLoadingView(),
        )
}
