/*
 * Assembles the card catalog by combining a default catalog from createDefaultComponentCatalog and
 * a builder from createCatalog into a ChainedComponentCatalog, with the default passed first. Both
 * take the same ImageResourceIdProvider, and the default grid span is read from an integer
 * resource.
 */
package com.evtetec.torsarex.application.injection

import app.android.IntegerResources
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.cards.ui.createDefaultComponentCatalog
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.createCatalog
import com.natgeomobile.ngmagazine.R
import javax.inject.Provider

/**
 * @see [ComponentCatalog2]
 */

class CardCatalogModule {

    fun provideCardGroupDefaultGridSpan(integerHelper: IntegerResources): Int {
        return integerHelper.getInteger(R.integer.card_group_default_grid_span)
    }

    fun provideCardCatalog(
        defaultCatalog: ComponentCatalog2,
        store: ComponentCatalog2.Builder
    ): ComponentCatalog2 {
        return ComponentCatalog2.ChainedComponentCatalog(
            defaultCatalog,
            store
        )
    }

    /**
     * The span and the catalog arrive as Providers, so their values are obtained only when get()
     * is called, not when this method runs.
     */
    fun provideCardCatalogStore(
        cardGroupLayoutGridSpanCount: Provider<Int>,
        componentCatalogProvider: Provider<ComponentCatalog2>,
        imageResourceIdProvider: ImageResourceIdProvider
    ): ComponentCatalog2.Builder {
        return createCatalog(
            cardGroupLayoutGridSpanCount,
            componentCatalogProvider,
            imageResourceIdProvider
        )
    }

    fun provideDefaultCardCatalog(imageResourceIdProvider: ImageResourceIdProvider): ComponentCatalog2 {
        return createDefaultComponentCatalog(imageResourceIdProvider)
    }
}
