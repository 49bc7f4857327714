/*
 * Builds the card layouts, component catalog, page configuration and dependency bundles for a
 * PrinoTia-based detail page. Each card-layout provider returns a CardLayout that pairs an XML
 * layout with an inflater creating the binder for one inflated view. provideComponentCatalog
 * registers those layouts by card type and CardFormat. provideViewDependencies then combines the
 * resulting catalog with the stylist from provideRecyclerViewStylist. The layouts reach the
 * catalog only through a Provider that is read inside each inflater. As a result, the catalog,
 * which is itself built from these layouts, is looked up when a view is inflated rather than when
 * the layout is created. provideDependencies collects repositories and services from the
 * subcomponents, together with the configuration and Courier passed in.
 */
package com.evtetec.torsarex.prinotia

import android.app.Application
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.prinotia.injection.PrinoTiaDependencies
import com.evtetec.prinotia.PrinoTiaViewDependencies
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.courier.Courier
import com.evtetec.torsarex.application.injection.CardSubcomponent
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.FragmentNavigatorModule
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.personalization.PersonalizationSubcomponent
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.cards.ui.layoutmanager.DefaultPrismGroupRecyclerViewStylist
import com.evtetec.prism.ui.torsarex.TorsaRexPrinoTiaGroupPlaceholderCardBinder
import com.evtetec.prism.ui.torsarex.TorsaRexPrinoTiaGroupPlaceholderErrorCardBinder
import com.evtetec.prism.ui.torsarex.TorsaRexEntityFeedGroupCardBinder
import com.evtetec.prism.ui.torsarex.TorsaRexGroupContext
import com.evtetec.prism.ui.torsarex.TorsaRexAlmeTroEntityComponentNodeBinder
import com.evtetec.prism.ui.torsarex.cards.TorsaRexCardsLayoutConfig
import com.evtetec.prism.ui.torsarex.magazine.InlineMagazineCardBinder
import com.natgeomobile.ngmagazine.R
import cardmodel.MagazineCardModel
import stylist.GroupRecyclerViewStylist
import app.prism.layout.PrismItemDecoratorConfiguration
import app.prism.layout.PrismLayoutConfiguration
import messaging.PersonalizationMessaging
import base.BaseFragment
import catalog.CardLayout
import catalog.CardTypes
import catalog.ComponentCatalog
import javax.inject.Provider
import navigation.ContentUriFactory

class AlmeTroEntityPrinoTiaDependenciesModule {

    /**
     * Inline magazine card layout, used only by provideComponentCatalog for the INLINE format with
     * MagazineCardModel. A new InlineMagazineCardBinder is created for every view this layout
     * inflates.
     */
    private fun createMagazineDetailInlineMagazineCard(): CardLayout<CardTypes.GroupCards.InlineMagazineCard> {
        return CardLayout(
            layout = R.layout.inline_card_view,
            inflater = { view ->
                InlineMagazineCardBinder(view)
            }
        )
    }

    /**
     * Group card layout shared by the INLINE, STACKED and GRID registrations. Each binder gets the
     * catalog fetched at inflation time, but every binder from this layout shares the same stylist
     * and the same TorsaRexGroupContext.Builder instance.
     */
    fun provideCardGroupLayout(
        componentCatalogProvider: Provider<ComponentCatalog>,
        recyclerViewStylist: GroupRecyclerViewStylist,
        torsaRexGroupContextBuilder: TorsaRexGroupContext.Builder
    ): CardLayout<CardTypes.GroupCards.TorsaRexGroupCard> {
        return CardLayout(
            layout = R.layout.torsarex_card_group_entity_feed,
            inflater = { view ->
                val componentCatalog = componentCatalogProvider.get()
                TorsaRexEntityFeedGroupCardBinder(view, componentCatalog, recyclerViewStylist, torsaRexGroupContextBuilder)
            }
        )
    }

    /**
     * Placeholder layout for group cards. Like the group card layout, it calls get on the catalog
     * provider lazily inside the inflater.
     */
    fun provideCardLayoutGroupPlaceholder(
        cardCatalogProvider: Provider<ComponentCatalog>,
        recyclerViewStylist: GroupRecyclerViewStylist
    ): CardLayout<CardTypes.GroupCards.GroupPlaceholder> {
        return CardLayout(
            layout = R.layout.torsarex_card_group_placeholder_component_feed,
            inflater = { view ->
                val componentCatalog = cardCatalogProvider.get()
                TorsaRexPrinoTiaGroupPlaceholderCardBinder(
                    view,
                    componentCatalog,
                    recyclerViewStylist
                )
            }
        )
    }

    /**
     * The error placeholder binder takes only the inflated view, so this layout needs neither the
     * catalog nor a stylist.
     */
    fun provideCardLayoutGroupPlaceholderError(): CardLayout<CardTypes.GroupCards.GroupPlaceholder.Error> {
        return CardLayout(
            layout = R.layout.torsarex_card_group_placeholder_error_component_feed,
            inflater = { view ->
                TorsaRexPrinoTiaGroupPlaceholderErrorCardBinder(view)
            }
        )
    }

    /**
     * Entity node layout. Every inflated node view gets its own RecycledViewPool, so nested rows
     * are not recycled across separate node views.
     */
    fun provideCardNode(
        application: Application,
        componentCatalogProvider: Provider<ComponentCatalog>
    ): CardLayout<CardTypes.EntityCards.AlmeTroCard> {
        return CardLayout(
            layout = R.layout.nat_geo_magazine_details_entity_component_node,
            inflater = { view ->
                val recycledViewPool = RecyclerView.RecycledViewPool()
                val componentCatalog = componentCatalogProvider.get()
                val cardsLayoutConfig = TorsaRexCardsLayoutConfig(
                    context = application,
                    recycledViewPool = recycledViewPool,
                    spanCount = application.resources.getInteger(R.integer.card_group_grid_span)
                )
                TorsaRexAlmeTroEntityComponentNodeBinder(view, componentCatalog, cardsLayoutConfig)
            }
        )
    }

    /**
     * Builds the catalog from the four injected layouts plus the private inline magazine layout.
     * Each register call pairs a card class, a format and a model class with a layout.
     */
    fun provideComponentCatalog(
        cardSubcomponent: CardSubcomponent,
        groupCardLayout: CardLayout<CardTypes.GroupCards.TorsaRexGroupCard>,
        groupPlaceholderCardLayout: CardLayout<CardTypes.GroupCards.GroupPlaceholder>,
        groupPlaceholderErrorCardLayout: CardLayout<CardTypes.GroupCards.GroupPlaceholder.Error>,
        nodeCardLayout: CardLayout<CardTypes.EntityCards.AlmeTroCard>
    ): ComponentCatalog {
        val builder = ComponentCatalog.Builder().apply {
            // The same group card layout is registered three times, once per format (INLINE,
            // STACKED, GRID), with Any::class.java in the model slot.
            register(
                CardTypes.GroupCards.TorsaRexGroupCard::class.java,
                CardFormat.INLINE,
                Any::class.java,
                groupCardLayout
            )
            register(
                CardTypes.GroupCards.TorsaRexGroupCard::class.java,
                CardFormat.STACKED,
                Any::class.java,
                groupCardLayout
            )
            register(
                CardTypes.GroupCards.TorsaRexGroupCard::class.java,
                CardFormat.GRID,
                Any::class.java,
                groupCardLayout
            )
            // Both placeholder kinds are registered for INLINE and STACKED only, so this builder
            // has no GRID entry for them.
            register(
                CardTypes.GroupCards.GroupPlaceholder::class.java,
                CardFormat.INLINE,
                Any::class.java,
                groupPlaceholderCardLayout
            )
            register(
                CardTypes.GroupCards.GroupPlaceholder::class.java,
                CardFormat.STACKED,
                Any::class.java,
                groupPlaceholderCardLayout
            )
            register(
                CardTypes.GroupCards.GroupPlaceholder.Error::class.java,
                CardFormat.INLINE,
                Any::class.java,
                groupPlaceholderErrorCardLayout
            )
            register(
                CardTypes.GroupCards.GroupPlaceholder.Error::class.java,
                CardFormat.STACKED,
                Any::class.java,
                groupPlaceholderErrorCardLayout
            )
            // The node card is registered through registerDefault, which takes no format or model
            // class, unlike every other entry here.
            registerDefault(CardTypes.EntityCards.AlmeTroCard::class.java, nodeCardLayout)

            /*  Custom TorsaRex inline cards */
            register(
                CardTypes.GroupCards.InlineMagazineCard::class.java,
                CardFormat.INLINE,
                MagazineCardModel::class.java,
                createMagazineDetailInlineMagazineCard()
            )
        }

        // The builder is handed over unbuilt, alongside the card factories from the card
        // subcomponent.
        return ComponentCatalog.Default(
            cardFactories = cardSubcomponent.cardFactories(),
            cardCatalogBuilder = builder
        )
    }

    /**
     * Reads the RecyclerView height share from a dimen resource.
     */
    fun providePrinoTiaConfiguration(application: Application): PrinoTiaConfiguration {
        val almeTroRecyclerViewPercentageTypedValue = TypedValue()
        // Passing true resolves a reference to another resource before the value is stored.
        // TypedValue.float then reinterprets the stored data as a float, so the resource must hold
        // a float value.
        application.resources.getValue(
            R.dimen.magazine_details_recyclerview_percentage,
            almeTroRecyclerViewPercentageTypedValue,
            true
        )
        // The height is given as a Percentage built from that float, and the app bar is hidden on
        // this page.
        return PrinoTiaConfiguration(
            recyclerHeight = PrinoTiaConfiguration.RecyclerHeight.Percentage(
                almeTroRecyclerViewPercentageTypedValue.float
            ),
            appbarState = PrinoTiaConfiguration.AppBarState.APPBAR_GONE
        )
    }

    /**
     * Assembles the non-view PrinoTia dependencies. Most entries are forwarded one-to-one from the
     * service, personalization, telemetry and navigator subcomponents.
     */
    fun provideDependencies(
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationSubcomponent: PersonalizationSubcomponent,
        contentUriFactory: ContentUriFactory,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        courier: Courier
    ): PrinoTiaDependencies {
        return PrinoTiaDependencies(
            courier = courier,
            telemetryTracker = telemetrySubcomponent.telemetryTracker(),
            prinoTiaRepository = serviceSubcomponent.prinoTiaRepository(),
            navigator = fragmentNavigatorSubcomponent.fragmentNavigator(),
            apiClient = serviceSubcomponent.apiClient(),
            imageLoader = serviceSubcomponent.imageLoader(),
            prinoTiaConfiguration = prinoTiaConfiguration,
            uriFactory = contentUriFactory,
            bookmarkRepository = personalizationSubcomponent.bookmarkRepository(),
            progressRepository = personalizationSubcomponent.progressRepository(),
            savedRepository = personalizationSubcomponent.savedRepository(),
            torsaRexPersonalization = personalizationSubcomponent.torsaRexPersonalization(),
            likeRepository = personalizationSubcomponent.likeRepository(),
            playlistRepository = personalizationSubcomponent.playlistRepository(),
            watchHistoryRepository = personalizationSubcomponent.watchHistoryRepository(),
            authManager = serviceSubcomponent.authManager(),
            cardPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory(),
            reactionRepository = personalizationSubcomponent.reactionRepository(),
            contentRepository = serviceSubcomponent.contentRepository(),
            prefetchDistance = 10,
            onRefresh = {},
        )
    }

    /**
     * The stylist built here is injected into the group and placeholder layouts. It is also passed
     * to provideViewDependencies as homeRecyclerViewStylist.
     */
    fun provideRecyclerViewStylist(
        prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
        prismLayoutConfiguration: PrismLayoutConfiguration
    ): GroupRecyclerViewStylist {
        return DefaultPrismGroupRecyclerViewStylist(prismItemDecoratorConfiguration, prismLayoutConfiguration)
    }

    /**
     * Binds the navigator subcomponent to the hosting fragment by wrapping it in a
     * FragmentNavigatorModule before building.
     */
    fun provideFragmentNavigatorSubcomponent(
        builder: FragmentNavigatorSubcomponent.Builder,
        fragment: BaseFragment
    ): FragmentNavigatorSubcomponent {
        return builder.host(FragmentNavigatorModule(fragment)).build()
    }

    /**
     * Bundles view-side dependencies. The binding, view-model and layout element factories all
     * come from the fragment factory subcomponent.
     */
    fun provideViewDependencies(
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationMessaging: PersonalizationMessaging,
        componentCatalog: ComponentCatalog,
        homeRecyclerViewStylist: GroupRecyclerViewStylist,
    ): PrinoTiaViewDependencies {
        return PrinoTiaViewDependencies.PrinoTiaBindingViewDependencies(
            componentCatalog = componentCatalog,
            viewStylist = homeRecyclerViewStylist,
            bindingElementFactory = fragmentFactorySubcomponent.bindingFactory(),
            viewModelElementFactory = fragmentFactorySubcomponent.viewModelFactory(),
            layoutElementFactory = fragmentFactorySubcomponent.layoutFactory(),
            personalizationResolver = { action, lifecycle ->
                personalizationMessaging.resolve(action, lifecycle)
            }
        )
    }
}
