package com.evtetec.prism.cards.compose

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

import kotlinx.collections.immutable.ImmutableList

/**
 * Represents the renderable result of resolving a [ComponentData] against a
 * [ComponentCatalog].
 *
 * This sealed hierarchy distinguishes leaf vs composite components so
 * the rendering layer can dispatch to the correct [ComponentBinder] implementation.
 */
public sealed class ComponentBinding<Detail : ComponentDetail> {
    /**
     * Both variants expose data, so callers can read it without matching on the variant.
     */
    public abstract val data: ComponentData<Detail>

    public data class StandardBinding<Detail : ComponentDetail>(
        override val data: ComponentData<Detail>,
        public val binder: ComponentBinder.StandardBinder<Detail>,
    ) : ComponentBinding<Detail>()

    /**
     * Children are typed by ComponentDetail rather than Detail, because a container may hold any
     * component kind.
     */
    public data class CompositeBinding<Detail : ComponentDetail>(
        override val data: ComponentData<Detail>,
        public val binder: ComponentBinder.CompositeBinder<Detail>,
        public val children: ImmutableList<ComponentBinding<ComponentDetail>>,
    ) : ComponentBinding<Detail>()
}
