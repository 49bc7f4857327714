package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.RecyclerView
import app.card2.Component
import com.evtetec.model.prism.GroupStyle

/**
 * This interface can be used to configure a given [RecyclerView] according a specified [GroupStyle]
 */
public fun interface RecyclerLayoutApplier {

    /**
     * Applies a specific [GroupStyle] to a specific [RecyclerView], allowing the caller to pass in
     * a specific component provider.
     *
     * @param recyclerView The RecyclerView we want to style
     * @param style The specific set of group style attributes to style the layout with
     * @param itemProvider A supplier for components at specific positions to aid in styling based
     *     on neighbor components or overal features such as type of cards used.
     */
    public fun applyTo(
        recyclerView: RecyclerView,
        style: GroupStyle,
        itemProvider: (Int) -> Component<*>
    )
}
