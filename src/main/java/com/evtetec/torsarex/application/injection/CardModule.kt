/*
 * Dagger module that supplies card layouts, each pairing a layout resource with a binder factory,
 * and assembles the card catalog. The catalog maps a card detail type, format and content class to
 * a layout. Named qualifiers keep apart the bindings that share a type. The unqualified
 * CardCatalog layers this module's entries over the default catalog. It needs the group card
 * layout, and that layout needs the catalog back, so the cycle is broken by injecting
 * Provider<CardCatalog> and resolving it only inside the binder factory.
 */
package com.evtetec.torsarex.application.injection

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.core.HeroItem
import com.evtetec.model.core.ImageGallery
import com.evtetec.mvi.view.helper.app.IntegerHelper
import com.evtetec.torsarex.contentfeed.styling.RecyclerViewStylist
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.DefaultGroupCardBinder
import com.evtetec.prism.ui.torsarex.HeroCardBinder
import com.evtetec.prism.ui.torsarex.TorsaRexCatalogs
import com.evtetec.prism.ui.torsarex.TorsaRexImageGalleryEnhancedCardBinder
import com.evtetec.prism.ui.torsarex.TorsaRexImageGalleryRegularCardBinder
import com.natgeomobile.ngmagazine.R
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider

/**
 * No method is scoped, so Dagger calls the matching provider method again for each injection or
 * Provider.get().
 */
@Module
class CardModule {

    // region Card Component Catalog Layouts
    @Provides
    @Named("heroCardLayout")
    fun provideCardLayoutHero(): CardLayout<ComponentDetail.CardDetail.RegularCard> =
        CardLayout(
            R.layout.card_lead_hero
        ) { itemView -> HeroCardBinder(itemView, true) }


    /**
     * Qualified because the hero layout has the same CardLayout<RegularCard> type; without the
     * names Dagger would report a duplicate binding.
     */
    @Provides
    @Named("regularImageGalleryCardLayout")
    fun provideRegularImageGalleryCard(): CardLayout<ComponentDetail.CardDetail.RegularCard> =
        CardLayout(
            R.layout.card_image_gallery_collection
        ) { itemView -> TorsaRexImageGalleryRegularCardBinder(itemView) }

    /**
     * Uses the same layout resource as the regular gallery card and differs only in its binder. It
     * is the only binding of its type, so it needs no name.
     */
    @Provides
    fun provideEnhancedImageGalleryCard(): CardLayout<ComponentDetail.CardDetail.EnhancedCard> =
        CardLayout(
            R.layout.card_image_gallery_collection
        ) { itemView -> TorsaRexImageGalleryEnhancedCardBinder(itemView) }
    // endregion

    @Provides
    @Named("defaultComponentCatalog")
    fun provideComponentCatalog(): CardCatalog = TorsaRexCatalogs.get()

    /**
     * Nat Geo specific catalog entries layered on top of the default catalog.
     */
    @Provides
    fun createComponentCatalog(
        @Named("defaultComponentCatalog") defaultComponentCatalog: CardCatalog,
        @Named("regularImageGalleryCardLayout") regularImageGalleryCardLayout: CardLayout<ComponentDetail.CardDetail.RegularCard>,
        enhancedImageGalleryCardLayout: CardLayout<ComponentDetail.CardDetail.EnhancedCard>,
        @Named("heroCardLayout") heroCardLayout: CardLayout<ComponentDetail.CardDetail.RegularCard>,
        groupCardLayout: CardLayout<ComponentDetail.CardDetail.GroupCard>
    ): CardCatalog {
        // Each entry is keyed by card detail class, card format and content class.
        val componentCatalogBuilder = CardCatalog.CardCatalogBuilder()
        componentCatalogBuilder.add(
            ComponentDetail.CardDetail.RegularCard::class.java,
            CardFormat.IMMERSIVE,
            ImageGallery::class.java,
            regularImageGalleryCardLayout
        )
        componentCatalogBuilder.add(
            ComponentDetail.CardDetail.EnhancedCard::class.java,
            CardFormat.IMMERSIVE,
            ImageGallery::class.java,
            enhancedImageGalleryCardLayout
        )
        // Shares the RegularCard and IMMERSIVE keys with the gallery entry above. It is told apart
        // only by its HeroItem content class.
        componentCatalogBuilder.add(
            ComponentDetail.CardDetail.RegularCard::class.java,
            CardFormat.IMMERSIVE,
            HeroItem::class.java,
            heroCardLayout
        )
        // Registered with Any as the content class, unlike the specific content classes used
        // above.
        componentCatalogBuilder.add(
            ComponentDetail.CardDetail.GroupCard::class.java,
            CardFormat.STACKED,
            Any::class.java,
            groupCardLayout
        )

        // Hands both the default catalog and the builder to CardCatalogImpl, so the result holds
        // these entries together with the default ones.
        return CardCatalog.CardCatalogImpl(
            defaultComponentCatalog,
            componentCatalogBuilder
        )
    }

    // region Card Component Group Card Layout
    /**
     * Default grid span count for card groups.
     */
    @Provides
    fun getCardGroupDefaultGridSpan(integerHelper: IntegerHelper): Int {
        // Reads the integer resource. As the only unqualified Int binding, it is what the
        // Provider<Int> in provideCardLayoutGroup resolves to.
        return integerHelper.getInteger(R.integer.card_group_default_grid_span)
    }

    /**
     * Layout for [ComponentDetail.CardDetail.GroupCard] cards, bound by [DefaultGroupCardBinder].
     * A single [RecyclerView.RecycledViewPool] is shared by all contained [RecyclerView]s.
     */
    @Provides
    fun provideCardLayoutGroup(
        cardGroupLayoutGridSpanCountProvider: Provider<Int>,
        torsaRexComponentCatalogProvider: Provider<CardCatalog>
    ): CardLayout<ComponentDetail.CardDetail.GroupCard> {
        // Created outside the factory lambda, so every binder this CardLayout creates gets the
        // same pool. Each call of this method still makes a new pool.
        val sharedViewPool = RecyclerView.RecycledViewPool()
        // Runs once per group card view. The catalog and span count are fetched here rather than
        // at injection time, which keeps the catalog dependency cycle from being resolved too
        // early.
        return CardLayout(R.layout.card_group) { cardGroupView ->
            DefaultGroupCardBinder(
                sharedViewPool,
                cardGroupView,
                torsaRexComponentCatalogProvider.get(),
                RecyclerViewStylist(
                    cardGroupView.context,
                    sharedViewPool,
                    cardGroupLayoutGridSpanCountProvider.get()
                )
            )
        }
    }
    // endregion
}
