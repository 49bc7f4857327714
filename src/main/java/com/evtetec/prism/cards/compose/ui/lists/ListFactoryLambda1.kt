package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding

// Renders a component through the binder that belongs to its binding kind.
internal val ListFactoryLambda1: @Composable (Int, ComponentBinding<ComponentDetail>) -> Unit =
    { _, component ->
        when (component) {
            is ComponentBinding.StandardBinding -> {
                // The unchecked cast fixes the type argument so Bind accepts component.data.
                @Suppress("UNCHECKED_CAST")
                val binding = (component as ComponentBinding.StandardBinding<ComponentDetail>).binder
                binding
                    .Bind(
                        component.data,
                    )
            }

            is ComponentBinding.CompositeBinding -> {
                @Suppress("UNCHECKED_CAST")
                val typedComponent = component as ComponentBinding.CompositeBinding<ComponentDetail>
                // Composite binders also receive the children and decide how to render them. Other
                // binding kinds render nothing.
                typedComponent.binder.Bind(
                    component.data,
                    component.children,
                )
            }

            else -> {
            }
        }
    }
