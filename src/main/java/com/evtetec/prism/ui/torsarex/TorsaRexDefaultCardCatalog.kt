/*
 * Builds the card component catalogs for TorsaRex screens: either a plain default catalog or a
 * builder that registers TorsaRex-specific layouts. Each registration pairs a detail type, a card
 * format and a content type with a ComponentLayout. That layout holds a layout resource and a
 * factory that turns an inflated view into a binder. createCatalog applies the card overrides
 * first and the magazine layouts second, both on the same builder. Group cards render their
 * children through a second catalog taken from a provider, so a group card holds a catalog of its
 * own.
 */
package com.evtetec.prism.ui.torsarex

import androidx.recyclerview.widget.RecyclerView
import app.card2.ComponentLayout
import article.model.Article2
import com.evtetec.model.core.HeroContent
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.DefaultGroupCardBinder
import com.evtetec.prism.cards.ui.ImageGalleryEnhancedCardBinder
import com.evtetec.prism.cards.ui.ImageGalleryRegularCardBinder
import com.evtetec.prism.cards.ui.RegularImmersiveCardBinder
import com.evtetec.prism.cards.ui.createDefaultComponentCatalog
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.cards.TorsaRexGroupGridStylist
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexMagazineDigitalLeadBinder
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexAlmeTroLayoutDigitalLeadComponentDetail
import com.evtetec.prism.ui.torsarex.magazine.PrintReplicaLeadComponentBinder
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail
import resources.R
import javax.inject.Provider

/**
 * Returns the shared default catalog with no TorsaRex overrides.
 */
fun createDefaultCatalog(imageResourceIdProvider: ImageResourceIdProvider): ComponentCatalog2.DefaultComponentCatalog {
    return createDefaultComponentCatalog(imageResourceIdProvider)
}

fun createCatalog(
    cardGroupLayoutGridSpanCountProvider: Provider<Int>,
    torsaRexComponentCatalogProvider: Provider<ComponentCatalog2>,
    imageResourceIdProvider: ImageResourceIdProvider
): ComponentCatalog2.Builder {
    // The builder is returned unbuilt, so callers can still add registrations before building it.
    return ComponentCatalog2.Builder().apply {
        addLayoutsCardOverrides(cardGroupLayoutGridSpanCountProvider = cardGroupLayoutGridSpanCountProvider, torsaRexComponentCatalogProvider, imageResourceIdProvider)
        addMagazineLayouts()
    }
}

private fun ComponentCatalog2.Builder.addLayoutsCardOverrides(
    cardGroupLayoutGridSpanCountProvider: Provider<Int>,
    torsaRexComponentCatalogProvider: Provider<ComponentCatalog2>,
    imageResourceIdProvider: ImageResourceIdProvider
) {
    // Immersive image galleries use the same layout for enhanced and regular card details and
    // differ only in the binder that is created.
    register(
        ComponentDetail.CardDetail.EnhancedCard::class.java,
        CardFormat.IMMERSIVE,
        ImageGallery::class.java,
        ComponentLayout(
            layoutId = R.layout.card_image_gallery_immersive,
            create = ::ImageGalleryEnhancedCardBinder))

    register(
        ComponentDetail.CardDetail.RegularCard::class.java,
        CardFormat.IMMERSIVE,
        ImageGallery::class.java,
        ComponentLayout(layoutId = R.layout.card_image_gallery_immersive,
            create = ::ImageGalleryRegularCardBinder))

    register(
        ComponentDetail.CardDetail.RegularCard::class.java,
        CardFormat.IMMERSIVE,
        Article2::class.java,
        ComponentLayout(
            layoutId = R.layout.card_regular_immersive,
            create = ::RegularImmersiveCardBinder))

    // Hero content is always bound with userSubscribed set to true, so the hero call-to-action
    // mapping never gets a non-subscriber from this registration.
    register(
        ComponentDetail.CardDetail.RegularCard::class.java,
        CardFormat.IMMERSIVE,
        HeroContent::class.java,
        ComponentLayout(
            layoutId = R.layout.card_nat_geo_hero,
            create = {view -> TorsaRexHeroCardBinder(view, userSubscribed = true)})
    )

    // Group cards in stacked format match any content type, because the content class is Any.
    register(
        detailType = ComponentDetail.CardDetail.GroupCard::class.java,
        format = CardFormat.STACKED,
        contentType = Any::class.java,
        cardLayout = createGroupCardLayout(
            cardGroupLayoutGridSpanCountProvider,
            torsaRexComponentCatalogProvider,
            imageResourceIdProvider)
    )
}
private fun ComponentCatalog2.Builder.addMagazineLayouts() {
    // Magazine lead components go through registerStandard, which takes only the detail type and
    // the layout.
    registerStandard(
        detailType = TorsaRexAlmeTroLayoutDigitalLeadComponentDetail::class.java,
        cardLayout = createTorsaRexAlmeTroEntityLeadComponentLayout())

    registerStandard(
        detailType = TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail::class.java,
        cardLayout = createTorsaRexAlmeTroPrintReplicaLeadComponentLayout())
}

private fun createTorsaRexAlmeTroEntityLeadComponentLayout():
        ComponentLayout<TorsaRexAlmeTroLayoutDigitalLeadComponentDetail>
{
    return ComponentLayout(
        layoutId = R.layout.component_magazine_digital_lead,
        create = ::TorsaRexMagazineDigitalLeadBinder
    )
}

private fun createTorsaRexAlmeTroPrintReplicaLeadComponentLayout():
        ComponentLayout<TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail>
{
    return ComponentLayout(
        layoutId = R.layout.component_print_replica_lead,
        create = ::PrintReplicaLeadComponentBinder
    )
}

private fun createGroupCardLayout(
    cardGroupLayoutGridSpanCountProvider: Provider<Int>,
    torsaRexComponentCatalogProvider: Provider<ComponentCatalog2>,
    imageResourceIdProvider: ImageResourceIdProvider
) : ComponentLayout<ComponentDetail.CardDetail.GroupCard> {
    // One pool is created for each createGroupCardLayout call and captured by the factory below.
    // Every group card view made from this layout shares it, both as the binder's inner pool and
    // in the grid stylist, so inner item views can be reused across group cards.
    val sharedViewPool = RecyclerView.RecycledViewPool()

    return ComponentLayout(
        layoutId = R.layout.card_group,
        create = { view ->
            val componentCatalog2 = torsaRexComponentCatalogProvider.get()
            val groupRecyclerViewStylist =
                TorsaRexGroupGridStylist(
                view.context,
                recyclerViewPool = sharedViewPool,
                gridSpanCount = cardGroupLayoutGridSpanCountProvider.get())

            DefaultGroupCardBinder(innerViewPool = sharedViewPool,
                        view = view,
                        componentCatalog = componentCatalog2,
                        groupRecyclerViewStylist = groupRecyclerViewStylist,
                        imageResourceIdProvider = imageResourceIdProvider
                    )
        }
    )
}
