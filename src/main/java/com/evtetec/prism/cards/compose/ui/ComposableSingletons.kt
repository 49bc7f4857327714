/*
 * Holds shared composable lambdas that card binders use as content. Each is a val inside an
 * object, so every reader gets the same lambda instance. The node entry dispatches each component
 * binding to the binder registered with it.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding

object ComposableSingletons {
    /**
     * Used for placeholder cards. It draws fixed text and reads no card data.
     */
    internal val placeholderCardContent: @Composable ColumnScope.() -> Unit = {
        Text("Prism Card - PlaceholderCard")
    }

    /**
     * The condensed, group placeholder, group placeholder error and note entries all hold the same
     * fixed-text content, so nothing here tells these card kinds apart on screen.
     */
    internal object CondensedComponentBinderKt {
        internal val cardContent: @Composable ColumnScope.() -> Unit = {
            Text("Prism Card")
        }
    }

    internal object GroupPlaceholderComponentBinderKt {
        internal val cardContent: @Composable ColumnScope.() -> Unit = {
            Text("Prism Card")
        }
    }

    internal object GroupPlaceholderErrorComponentBinderKt {
        internal val cardContent: @Composable ColumnScope.() -> Unit = {
            Text("Prism Card")
        }
    }

    internal object NoteComponentBinderKt {
        internal val cardContent: @Composable ColumnScope.() -> Unit = {
            Text("Prism Card")
        }
    }

    /**
     * The Int argument is ignored, so the output depends only on the binding passed in.
     */
    internal object NodeComponentBinderKt {
        // Renders a single component with the binder type that was registered for it
        internal val componentContent: @Composable (Int, ComponentBinding<ComponentDetail>) -> Unit =
            { _, component ->
                if (component is ComponentBinding.StandardBinding) {
                    // A standard binder receives only the component's data.
                    component.binder
                        .Bind(component.data)
                } else if (component is ComponentBinding.CompositeBinding) {
                    // A composite binder also receives the children, and rendering them is left to
                    // it. A binding of neither kind draws nothing.
                    component.binder
                        .Bind(component.data, component.children)
                }
            }
    }
}
