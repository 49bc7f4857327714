/*
 * Dagger module that builds the PrinoTiaDependencies bundle by pulling repositories, navigation
 * and telemetry parts out of several subcomponents. It also builds the pieces those dependencies
 * need: a card catalog with a stacked group-card layout, a recycler view stylist and pool, and a
 * refresh handler that clears the service cache. The catalog and the group-card layout depend on
 * each other, so the layout takes a Provider and resolves the catalog lazily.
 */
package com.evtetec.torsarex.prinotia

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.component.personalization.PersonalizationMessaging
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.injection.PrinoTiaDependencies
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.prinotia.view.PrinoTiaConfiguration.AppBarState
import com.evtetec.helper.app.IntegerHelper
import com.evtetec.torsarex.application.injection.CardSubcomponent
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.FragmentModule
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.PersonalizationSubcomponent
import com.evtetec.navigation.ContentUriFactory
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardContent.Standard.GroupCard
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.cards.ui.layoutmanager.ItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.LayoutConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismRecyclerViewStylist
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerViewStylist
import com.evtetec.prism.ui.torsarex.cards.TorsaRexPrinoTiaGroupCardBinder
import com.natgeomobile.ngmagazine.R
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Provider

@Module
class PrinoTiaDependenciesModule {
    /**
     * Fixes pageSize at 10 and passes the stylist as galleryController. urlSingle always emits
     * IllegalArgumentException, so any subscriber to the URL receives that error. Card actions are
     * resolved through personalizationMessaging with the given lifecycle.
     */
    @Provides
    fun provideDependencies(
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationSubcomponent: PersonalizationSubcomponent,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationMessaging: PersonalizationMessaging,
        contentUriFactory: ContentUriFactory,
        componentCatalog: CardCatalog,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        homeRecyclerViewStylist: RecyclerViewStylist,
        refreshHandler: () -> Unit
    ) = PrinoTiaDependencies(
        courier = telemetrySubcomponent.courier,
        viewModelStore = telemetrySubcomponent.viewModelStore,
        prinoTiaRepository = serviceSubcomponent.prinoTiaRepository,
        componentCatalog = componentCatalog,
        galleryController = homeRecyclerViewStylist,
        navigator = fragmentNavigatorSubcomponent.navigator,
        entitlementRepository = serviceSubcomponent.entitlementRepository,
        oneIdRepository = serviceSubcomponent.oneIdRepository,
        configuration = prinoTiaConfiguration,
        urlSingle = Single.error(IllegalArgumentException("No url configured.")),
        contentUriFactory = contentUriFactory,
        configRepository = personalizationSubcomponent.configRepository,
        listRepository = personalizationSubcomponent.listRepository,
        trackingRepository = personalizationSubcomponent.trackingRepository,
        eventRepository = personalizationSubcomponent.eventRepository,
        messageRepository = personalizationSubcomponent.messageRepository,
        userRepository = personalizationSubcomponent.userRepository,
        profileRepository = personalizationSubcomponent.profileRepository,
        settingsDataSource = serviceSubcomponent.settingsDataSource,
        componentRepository = serviceSubcomponent.componentRepository,
        pageSize = 10,
        navigationActionFactory = fragmentFactorySubcomponent.navigationFactory,
        navigationHandler = fragmentFactorySubcomponent.navigationHandler,
        cardResolver = { action, lifecycle -> personalizationMessaging.resolve(action, lifecycle) },
        onRefresh = refreshHandler
    )

    /**
     * The column count comes from a lambda, so the integer resource is read, and converted to
     * Float, each time the stylist invokes it, not once at provision.
     */
    @Provides
    fun provideHomeRecyclerViewStylist(
        integerHelper: IntegerHelper,
        recyclerViewPool: RecyclerView.RecycledViewPool,
        prismLayoutConfiguration: LayoutConfiguration,
        prismItemDecoratorConfiguration: ItemDecoratorConfiguration
    ): RecyclerViewStylist = PrismRecyclerViewStylist(
        prismItemDecoratorConfiguration,
        prismLayoutConfiguration,
        recyclerViewPool,
        { integerHelper.getInteger(R.integer.prismStackedCardColumnCount).toFloat() }
    )

    /**
     * Hides the app bar.
     */
    @Provides
    fun providePrinoTiaConfiguration() = PrinoTiaConfiguration(
        appBarState = AppBarState.APPBAR_GONE
    )

    @Provides
    fun provideCardCatalog(
        cardSubcomponent: CardSubcomponent,
        groupCardLayout: CardLayout<GroupCard>
    ): CardCatalog {
        val builder = CardCatalog.Builder().apply {
            // Only GroupCard in STACKED format is registered here.
            register(GroupCard::class.java, CardFormat.STACKED, Any::class.java, groupCardLayout)
        }

        // Combines the subcomponent's card factory with the registrations made on the builder.
        return CardCatalog.Default(cardSubcomponent.cardFactory, builder)
    }

    /**
     * This binding has no scope annotation, so Dagger creates a new pool for each dependency that
     * requests one.
     */
    @Provides
    fun provideRecyclerViewPool() = RecyclerView.RecycledViewPool()

    /**
     * The catalog needs this layout and this layout needs the catalog. Taking a Provider breaks
     * the cycle, which Dagger would otherwise reject.
     */
    @Provides
    fun provideCardLayoutGroup(
        recyclerViewPool: RecyclerView.RecycledViewPool,
        recyclerViewStylist: RecyclerViewStylist,
        cardCatalogProvider: Provider<CardCatalog>
    ): CardLayout<GroupCard> {
        // cardCatalogProvider.get() runs only when a binder is created for an inflated view, after
        // the catalog can be built.
        return CardLayout(R.layout.card_group_component_feed) { view ->
            TorsaRexPrinoTiaGroupCardBinder(recyclerViewPool, view, cardCatalogProvider.get(), recyclerViewStylist)
        }
    }

    /**
     * Builds a navigator subcomponent bound to the given PrinoTiaFragment through FragmentModule.
     */
    @Provides
    fun provideFragmentNavigator(
        builder: FragmentNavigatorSubcomponent.Builder,
        fragment: PrinoTiaFragment
    ) = builder.fragmentModule(FragmentModule(fragment)).build()

    @Provides
    fun provideRefreshHandler(serviceSubcomponent: ServiceSubcomponent): () -> Unit {
        // The cache is taken once, when the handler is provided, and captured by the lambda.
        val cache = serviceSubcomponent.cache

        // Each invocation evicts every cache entry.
        return { cache.evictAll() }
    }
}
