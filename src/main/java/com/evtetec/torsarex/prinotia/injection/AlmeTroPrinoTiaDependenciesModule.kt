/*
 * Builds what a PrinoTiaFragment needs: a layout configuration read from a dimension resource,
 * static theme styles, Compose view dependencies and the aggregate PrinoTiaDependencies. Data
 * flows through Dagger in steps. providePersonalizationMessaging feeds provideViewDependencies.
 * That result, together with provideConfiguration's result and a SendingCourier bound elsewhere,
 * feeds provideDependencies. Both provideDependencies and provideViewDependencies read from the
 * fragment while the graph resolves, so the fragment must already be attached and carry its
 * arguments bundle.
 */
package com.evtetec.torsarex.prinotia.injection

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.parseArguments
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.courier.SendingCourier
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
import app.android.StringResources
import app.theme.typography.TextStyles
import app.theme.typography.ThemeStyles
import app.navigation2.DeepLinkUriFactory2
import analytics.AnalyticsTracker
import navigation.ExternalNavigator
import messaging.PersonalizationMessaging
import com.natgeomobile.ngmagazine.R
import dagger.Module
import dagger.Provides

/**
 * Holds no state, and no provider is scoped, so each request builds new objects. The providers
 * mirror MagazinePrinoTiaDependenciesModule but differ in the configuration, the courier source,
 * several repositories and the loading view.
 */
@Module
class AlmeTroPrinoTiaDependenciesModule {

    @Provides
    fun provideConfiguration(application: Application): PrinoTiaConfiguration {
        // The percentage is stored as a float dimension resource
        val value = TypedValue()
        // resolveRefs = true follows any reference chain to the final stored value. value.float
        // then reads it without the density scaling that getDimension applies, so a stored 0.6
        // reaches Percentage as 0.6. A missing resource id throws Resources.NotFoundException.
        application.resources.getValue(R.dimen.magazine_details_recyclerview_percentage, value, true)
        // Only the height and the app bar are set here, so pull-to-refresh keeps whatever default
        // PrinoTiaConfiguration has.
        return PrinoTiaConfiguration(
            recyclerViewHeight = PrinoTiaConfiguration.RecyclerViewHeight.Percentage(value.float),
            appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE
        )
    }

    /**
     * Reads the same four static styles as MagazinePrinoTiaDependenciesModule, so both feeds share
     * their compact and regular looks.
     */
    @Provides
    fun provideThemeConfiguration(): PrinoTiaThemeConfiguration = PrinoTiaThemeConfiguration(
        compactTheme = ThemeStyles.compactTheme,
        regularTheme = ThemeStyles.regularTheme,
        compactDisplayStyle = TextStyles.compactDisplayStyle,
        regularDisplayStyle = TextStyles.regularDisplayStyle,
    )

    /**
     * courier is the injected SendingCourier. When the details telemetry module is installed,
     * events carry the TorsaRex group context. The arguments bundle is required, as in the magazine
     * module. contentPersonalizationRepository and downloadSource use the magazine details
     * variants, not the generic repositories.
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
        shareApplicationData: AnalyticsTracker,
        deepLinkFactory: DeepLinkFactory,
        feedExternalNavigator: ExternalNavigator,
        contentUriFactory: DeepLinkUriFactory2,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        courier: SendingCourier,
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies {
        // Each call builds a new DefaultAuthorizationChanges and a new
        // DefaultOverflowComponentDetailList, and both share
        // serviceSubcomponent.entitlementRepository with the entitlementRepository argument. Pages
        // hold 10 items. Unlike the magazine module, this one also passes contentMerger and
        // contentReferenceSource and takes its repository from issuePrinoTiaRepository.
        // requireArguments throws IllegalStateException if the fragment has no arguments.
        return PrinoTiaDependencies(
            application = application,
            activity = activity,
            lifecycleOwner = fragment,
            arguments = parseArguments(fragment.requireArguments()),
            repository = serviceSubcomponent.issuePrinoTiaRepository,
            itemsPerPage = 10,
            personalizationRepository = serviceSubcomponent.personalizationRepository,
            contentMerger = personalizationSubcomponent.contentMerger,
            viewDependencies = viewDependencies,
            courier = courier,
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
            contentReferenceSource = personalizationSubcomponent.contentReferenceSource,
            contentPersonalizationRepository = personalizationSubcomponent.almeTroEntityBookmarkPersonalizationRepository,
            collectionPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
            bookmarkSource = personalizationSubcomponent.bookmarkPersonalizationRepository,
            markAsReadSource = personalizationSubcomponent.personalizationStatusRepository,
            downloadSource = personalizationSubcomponent.magazineDownloadPersonalizationRepository,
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
    }


    /**
     * Wraps StringResources in StringPersonalizationMessaging. Within this module,
     * provideViewDependencies consumes this binding through its personalizationMessage lambda.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringResources): PersonalizationMessaging {
        return StringPersonalizationMessaging(stringHelper)
    }

    /**
     * fragment.lifecycle and childFragmentManager are read once, when this provider runs.
     * childFragmentManager throws IllegalStateException while the fragment is not attached, so
     * this graph must be built after attachment.
     */
    @Provides
    fun provideViewDependencies(
        fragment: PrinoTiaFragment,
        personalizationMessaging: PersonalizationMessaging,
        applicationTheme: CuentoApplicationThemeConfiguration,
        componentToComposeRender: CardComponentRenderer,
        componentActionHandler: ComponentActionHandler,
        themeConfiguration: PrinoTiaThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listFactory: CardListGroupRenderer
    ) : PrinoTiaViewDependencies {

        // loadingView is not passed, unlike in the magazine module, so the constructor's default
        // applies. The render lambda forwards each action and lifecycle straight to
        // personalizationMessaging.
        return PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(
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
        )
    }
}
