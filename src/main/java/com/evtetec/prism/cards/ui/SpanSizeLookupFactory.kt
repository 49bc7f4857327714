package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.card2.Component

/**
 * A fatory hook to return a span size lookup for a given component supplier.
 **/
public fun interface SpanSizeLookupFactory {

    /**
     * Returns a span size lookup factory
     */
    public fun createSpanSizeLookup(
        gridSpanCount: Int,
        itemProvider: (Int) -> Component<*>
    ): GridLayoutManager.SpanSizeLookup
}
