/*
 * Dispatches a list item to its binder according to its binding kind. Standard bindings bind only
 * their data, and composite bindings bind data and children. The index argument is ignored.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding

// Renders a component through the binder that belongs to its binding kind.
internal val ListFactoryLambda1: @Composable (Int, ComponentBinding<ComponentDetail>) -> Unit =
    { _, component ->
        when (component) {
            is ComponentBinding.StandardBinding -> {
                val binding = component.binder
                binding
                    .Bind(
                        component.data,
                    )
            }

            is ComponentBinding.CompositeBinding -> {
                // Composite binders get the child bindings along with the data. Any other binding
                // kind falls to the empty branch and renders nothing.
                component.binder.Bind(
                    component.data,
                    component.children,
                )
            }

            else -> {
            }
        }
    }
