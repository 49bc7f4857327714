/*
 * Assembles the objects a PrinoTiaFragment needs to show a feed with no app bar: its
 * configuration, the PrinoTiaDependencies bundle, the view dependencies, a card catalog and the
 * RecyclerView styling. provideDependencies reads the fragment's arguments and pulls trackers,
 * repositories and navigators from the telemetry, service, navigation and fragment-navigator
 * subcomponents. The card catalog and the group-card layout depend on each other: the catalog
 * registers the layout, and the layout's binder gets the catalog through a Provider only when its
 * view factory runs. EmptyFetchContentRepository is a content source whose lookups all complete
 * empty.
 */
package com.evtetec.torsarex.garrazo.injection

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.card2.ComponentLayout
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.authorization.DefaultAuthorizationChanges
import com.evtetec.prinotia.overflow.DefaultOverflowComponentDetailList
import com.evtetec.prinotia.parseArguments
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.torsarex.application.injection.CardSubcomponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorDependencies
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.StringPersonalizationMessaging
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.layoutmanager.DefaultPrismGroupRecyclerViewStylist
import com.evtetec.prism.ui.torsarex.cards.TorsaRexPrinoTiaGroupCardBinder
import com.natgeomobile.ngmagazine.R
import contenturi.ContentUriFactory
import io.reactivex.Maybe
import messaging.ComponentFeedConfig
import app.prism.layout.ItemDecoratorFactory
import app.prism.layout.PrismItemDecoratorConfiguration
import app.prism.layout.PrismLayoutConfiguration
import app.android.IntegerResources
import app.android.StringResources
import share.ShareApplicationData
import javax.inject.Provider

/**
 * Wiring for a component feed that shows garrazo content inside a PrinoTiaFragment.
 */
class GarrazoPrinoTiaDependenciesModule {

    /**
     * Only appBarState is passed, so any other PrinoTiaConfiguration constructor parameters keep
     * their defaults.
     */
    fun providePrinoTiaConfiguration(
    ): PrinoTiaConfiguration {
        return PrinoTiaConfiguration(appBarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE)
    }

    fun provideDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: PrinoTiaFragment,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkFactory,
        contentUriFactory: ContentUriFactory,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        fetchContentRepository: ContentReferenceSource,
        viewDependencies: PrinoTiaViewDependencies
    ): PrinoTiaDependencies {
        // requireArguments() throws IllegalStateException when the fragment has no arguments
        // bundle, so this must run on a fragment whose arguments are already set.
        val arguments = fragment.requireArguments().parseArguments()
        // DefaultAuthorizationChanges and DefaultOverflowComponentDetailList are both built around
        // the same entitlementRepository that is also passed on its own. The filter, sort and view
        // menu navigators come from three different NavigationSubcomponent methods. loadMore is
        // fixed at 10, and onLoadingChanged is an empty lambda, so loading changes are not acted
        // on here.
        return PrinoTiaDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            arguments = arguments,
            tracker = telemetrySubcomponent.prinoTiaTracker,
            telemetryReporter = telemetrySubcomponent.telemetryReporter,
            subscriptionRepository = serviceSubcomponent.secondarySubscriptionRepository,
            paywallActivityNavigator = fragmentNavigatorSubcomponent.paywallActivityNavigator(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            authorizationChanges = DefaultAuthorizationChanges(
                serviceSubcomponent.entitlementRepository,
                serviceSubcomponent.authorizationRepository
            ),
            personalizationRepositoryList = DefaultOverflowComponentDetailList(
                contentUriFactory,
                serviceSubcomponent.entitlementRepository
            ),
            downloadPreferenceStore = serviceSubcomponent.remoteConfigRepository,
            filterMenuFragmentNavigator = fragmentFactorySubcomponent.navigationRouter(),
            sortMenuFragmentNavigator = fragmentFactorySubcomponent.navigationController(),
            viewMenuFragmentNavigator = fragmentFactorySubcomponent.navigationStack(),
            loadMore = 10,
            contentRepository = fetchContentRepository,
            viewDependencies = viewDependencies,
            shareApplicationData = shareApplicationData,
            onLoadingChanged = {},
            configuration = prinoTiaConfiguration,
            deepLinks = deepLinkFactory
        )
    }

    /**
     * Builds a FragmentNavigatorSubcomponent around this fragment. dependencies() has to be set on
     * the builder before build(). provideDependencies reads its paywallActivityNavigator.
     */
    fun provideFragmentNavigatorSubcomponent(
        builder: FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder,
        fragment: PrinoTiaFragment
    ): FragmentNavigatorSubcomponent {
        return builder
            .dependencies(FragmentNavigatorDependencies(fragment))
            .build()
    }

    /**
     * The catalog is fetched through the Provider inside the view factory, not up front, because
     * provideCardCatalog takes this layout as input. Calling get() outside the lambda would ask
     * for the catalog before the layout it needs exists.
     */
    fun provideCardLayoutGroup(
        recyclerViewPool: RecyclerView.RecycledViewPool,
        recyclerViewStylist: ItemDecoratorFactory,
        cardCatalogProvider: Provider<CardCatalog>
    ): ComponentLayout<ComponentDetail.CardDetail.GroupCard> {
        return ComponentLayout(
            R.layout.card_group_component_feed
        ) { view: View ->
            val componentCatalog: CardCatalog = cardCatalogProvider.get()
            // Each view the factory receives gets its own TorsaRexPrinoTiaGroupCardBinder, which
            // is given the pool, the catalog and the stylist.
            TorsaRexPrinoTiaGroupCardBinder(recyclerViewPool, view, componentCatalog, recyclerViewStylist)
        }
    }

    /**
     * A new pool is made on each call, so the group card binder and the stylist share views only
     * if they are handed the same instance.
     */
    fun provideRecyclerViewPool(): RecyclerView.RecycledViewPool {
        return RecyclerView.RecycledViewPool()
    }

    fun provideCardCatalog(
        cardSubcomponent: CardSubcomponent,
        groupCardLayout: ComponentLayout<ComponentDetail.CardDetail.GroupCard>
    ): CardCatalog {
        // This builder holds one registration: GroupCard in the STACKED format, bound to the
        // layout from provideCardLayoutGroup.
        val builder = CardCatalog.Builder()

        builder.register(ComponentDetail.CardDetail.GroupCard::class.java, CardFormat.STACKED, Any::class.java, groupCardLayout)

        // The subcomponent's catalog and this builder are combined into one
        // ChainedComponentCatalog. That class sets the lookup order, not this method.
        return CardCatalog.ChainedComponentCatalog(cardSubcomponent.componentCatalog, builder)
    }

    fun provideHomeRecyclerViewStylist(
            integerHelper: IntegerResources,
            recyclerViewPool: RecyclerView.RecycledViewPool,
            prismLayoutConfiguration: PrismLayoutConfiguration,
            prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration
    ): ItemDecoratorFactory {
        // The column-count lambda reads R.integer.prismStackedCardColumnCountGarrazo and converts
        // it to Float each time it runs, instead of capturing the value once.
        return DefaultPrismGroupRecyclerViewStylist(prismItemDecoratorConfiguration, prismLayoutConfiguration, recyclerViewPool) {
            integerHelper.getInteger(R.integer.prismStackedCardColumnCountGarrazo).toFloat()
        }
    }

    /**
     * This is the only ContentReferenceSource provided here, matching the type of the
     * fetchContentRepository parameter of provideDependencies.
     */
    fun provideEmptyFetchContentRepository(): ContentReferenceSource {
        return EmptyFetchContentRepository()
    }

    fun providePersonalizationMessaging(
        stringHelper: StringResources
    ): ComponentFeedConfig {
        return StringPersonalizationMessaging(stringHelper)
    }

    fun provideViewDependencies(
        fragment: PrinoTiaFragment,
        personalizationMessaging: ComponentFeedConfig,
        componentCatalog: CardCatalog,
        recyclerViewStyling: ItemDecoratorFactory,
    ): PrinoTiaViewDependencies {
        // The lambda adapts ComponentFeedConfig.message to the function-typed
        // personalizationMessaging parameter. The child fragment manager and the saved state
        // registry are read from the fragment when this provider runs.
        return PrinoTiaViewDependencies.PrinoTiaBindingViewDependencies(
            itemDecoratorFactory = recyclerViewStyling,
            componentCatalog = componentCatalog,
            personalizationMessaging = { action, lifecycle ->
                personalizationMessaging.message(action, lifecycle)
            },
            extendedFragmentManager = fragment.childFragmentManager,
            savedStateRegistry = fragment.savedStateRegistry,
        )
    }

    /**
     * Holds no state, so one instance can serve any number of callers and any entity type T.
     */
    class EmptyFetchContentRepository : ContentReferenceSource {
        /**
         * The reference is never read, so every request returns the same Maybe.empty() result.
         */
        override fun <T : Identifiable> observeContent(reference: EntityRef.Reference<T>): Maybe<EntityRef.Instance<T>> {
            return Maybe.empty()
        }
    }
}
