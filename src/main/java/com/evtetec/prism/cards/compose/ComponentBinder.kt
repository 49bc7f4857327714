package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

import kotlinx.collections.immutable.ImmutableList

/**
 * Provides Compose rendering for a specific [ComponentDetail] type.
 *
 * Implementations typically match on the detail subtype `Detail` and
 * [ComponentData] and emit Compose UI for the given node.
 */
public interface ComponentBinder<Detail : ComponentDetail> {

    /**
     * Standard Compose binder for leaf components.
     *
     * These render without nested child components.
     */
    public interface StandardBinder<Detail : ComponentDetail> :
        ComponentBinder<Detail> {
        /**
         * Called only for data whose detailKind maps to this binder. The catalog's cast is
         * unchecked, so a Detail mismatch shows up at runtime.
         */
        @Composable
        public fun Bind(
            componentData: ComponentData<Detail>,
        )
    }

    /**
     * Compose binder for composite components that include nested child components.
     *
     * Composite binders render a parent container and then recursively render
     * the children provided via [children].
     */
    public interface CompositeBinder<Detail : ComponentDetail> :
        ComponentBinder<Detail> {
        /**
         * Children arrive already bound, in the order the container lists them.
         */
        @Composable
        public fun Bind(
            componentData: ComponentData<Detail>,
            children: ImmutableList<ComponentBinding<ComponentDetail>>,
        )
    }
}
