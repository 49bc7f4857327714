/*
 * Gathers the dependencies the content feed needs from the app, telemetry, navigator and card
 * subcomponents into one ContentFeedDependencies object. A single RecycledViewPool and a grid
 * column count read from resources feed both stylists and the group card binder. The card catalog
 * registers a group card layout, and that layout's binders need the catalog back. The cycle is
 * broken by taking the catalog as a Provider, which is resolved only when a binder is created. The
 * fragment supplies the context for the home stylist and is wrapped into the fragment navigator
 * subcomponent.
 */
package com.evtetec.torsarex.contentfeed

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.contentfeed.injection.ContentFeedDependencies
import com.evtetec.contentfeed.interfaces.ContentFeedConfiguration
import base.BaseFragment
import com.evtetec.torsarex.application.injection.ActivityNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.AppSubcomponent
import com.evtetec.torsarex.application.injection.CardSubcomponent
import com.evtetec.torsarex.application.injection.FragmentHolder
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.contentfeed.stylist.HomeRecyclerViewStylist
import com.evtetec.torsarex.contentfeed.stylist.RecyclerViewStylist
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.GroupStyle
import com.evtetec.prism.ui.torsarex.cards.TorsaRexContentFeedGroupCardBinder
import com.natgeomobile.ngmagazine.R
import javax.inject.Provider

class ContentFeedDependenciesModule {

    /**
     * Each call returns a new pool. Outer and nested lists share recycled views only if the graph
     * passes the same instance to the stylists and to provideCardLayoutGroup.
     */
    fun provideRecyclerViewPool() = RecyclerView.RecycledViewPool()

    /**
     * This is an integer resource, so the column count can differ by device configuration
     * qualifiers.
     */
    fun provideGridColumnCount(application: Application): Int = application.applicationContext.resources.getInteger(R.integer.contentFeedGridCount)

    fun provideRecyclerViewStylist(application: Application, recyclerViewPool: RecyclerView.RecycledViewPool, gridColumnCount: Int) = RecyclerViewStylist(application, recyclerViewPool, gridColumnCount)

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when this runs.
     * RecyclerViewStylist, by contrast, uses the Application and has no such requirement.
     */
    fun provideHomeRecyclerViewStylist(fragment: BaseFragment, recyclerViewPool: RecyclerView.RecycledViewPool, gridColumnCount: Int) = HomeRecyclerViewStylist(fragment.requireContext(), recyclerViewPool, gridColumnCount)

    fun provideFragmentNavigatorSubcomponent(builder: FragmentNavigatorSubcomponent.FragmentNavigatorSubcomponentBuilder, fragment: BaseFragment): FragmentNavigatorSubcomponent = builder.fragmentHolder(FragmentHolder(fragment)).build()

    fun provideCardLayoutGroup(recyclerViewPool: RecyclerView.RecycledViewPool, recyclerViewStylist: RecyclerViewStylist, cardCatalogProvider: Provider<CardCatalog>): CardLayout<ComponentDetail.CardDetail.GroupCard> {
        // cardCatalogProvider.get() is called inside the binder lambda, not when the layout is
        // built. This lets the catalog depend on this layout without a construction cycle.
        return CardLayout(R.layout.card_group_content_feed, { TorsaRexContentFeedGroupCardBinder(recyclerViewPool, it, cardCatalogProvider.get(), recyclerViewStylist) })
    }

    fun provideCardCatalog(cardSubcomponent: CardSubcomponent, groupCardLayout: CardLayout<ComponentDetail.CardDetail.GroupCard>): CardCatalog {

        return CardCatalog.CardCatalogBuilder().apply {
            // GroupCard details are registered with the STACKED format, Any::class.java as the
            // third key and the group layout from provideCardLayoutGroup.
            register(ComponentDetail.CardDetail.GroupCard::class.java, CardFormat.STACKED, Any::class.java, groupCardLayout)
        }.let {
            // The builder itself, not a built catalog, is passed to CardCatalogImpl together with
            // the subcomponent's catalog.
            CardCatalog.CardCatalogImpl(cardSubcomponent.cardCatalog(), it)
        }

    }

    /**
     * The feed is configured with the flag set to true and a vertical grid group style.
     */
    fun provideContentFeedConfiguration(): ContentFeedConfiguration = ContentFeedConfiguration(true, GroupStyle.GridStyle(GroupStyle.Orientation.VERTICAL))

    fun provideContentFeedDependencies(telemetrySubcomponent: TelemetrySubcomponent,
                                       serviceSubcomponent: AppSubcomponent,
                                       navigatorSubcomponent: ActivityNavigatorSubcomponent,
                                       fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
                                       componentCatalog: CardCatalog,
                                       contentFeedConfiguration: ContentFeedConfiguration,
                                       homeRecyclerViewStylist: HomeRecyclerViewStylist): ContentFeedDependencies {

        // Arguments are positional, so their order must match the ContentFeedDependencies
        // constructor. Every subcomponent value, including the playback logging flag, is read once
        // at this moment.
        return ContentFeedDependencies(
                telemetrySubcomponent.analyticsProvider(),
                telemetrySubcomponent.dialogDelegate(),
                serviceSubcomponent.contentRepository(),
                navigatorSubcomponent.linearWebNavigator(),
                componentCatalog,
                homeRecyclerViewStylist,
                fragmentNavigatorSubcomponent.contentNavigator(),
                serviceSubcomponent.remotePlaybackViewModelFactory(),
                serviceSubcomponent.bannerPlaybackCandidateProvider(),
                contentFeedConfiguration,
                serviceSubcomponent.featureFlags().playbackLoggingFlag()
        )
    }
}
