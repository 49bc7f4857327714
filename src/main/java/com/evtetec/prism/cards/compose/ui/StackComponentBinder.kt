/*
 * Renders a stack card component in Compose by picking a Column, Row or Box from the stack's axis
 * and drawing each content entry inside it. Bind passes the stack detail and the ready-made child
 * bindings to renderStackComponents. For each content entry, a helper builds a modifier from the
 * container's scope, and renderExpressiveComponent finds the child binding with the matching
 * component id and hands drawing to that binding's binder. Composite children repeat this path for
 * nested stacks. Overlay stacks take their content alignment from the stack's alignment value.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.evtetec.practical.Alignment
import com.evtetec.practical.Axis
import androidx.annotation.Dimension
import app.ui.style.DimensionMode
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding

import androidx.compose.ui.Alignment as ComposeAlignment

/**
 * Composite binder: it gets the child bindings with its own data because each content entry only
 * names its component by id and must be matched to a rendered child.
 */
class StackComponentBinder : ComponentBinder.CompositeBinder<ComponentDetail.Standard.Stack> {

    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Stack>,
        children: kotlinx.collections.immutable.ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        // Only the detail is passed on; the rest of componentData is not used past this point.
        renderStackComponents(componentData.detail, children)
    }

    @Composable
    private fun renderStackComponents(
        stack: ComponentDetail.Standard.Stack,
        children: kotlinx.collections.immutable.ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        // Each container gets its own test tag so UI tests can tell the three layouts apart; any
        // other axis value draws nothing.
        when (stack.axis) {
            Axis.VERTICAL -> {
                Column(modifier = Modifier.testTag("stackColumn")) {
                    // Entries are drawn in list order, which sets their order along the axis, or
                    // their stacking order in the overlay Box.
                    for (stackContent in stack.content) {
                        // Each item starts from a bare Modifier, so nothing set for one item
                        // carries over to the next.
                        val modifier = columnItemModifier(Modifier, stackContent)
                        // The scope is passed explicitly because the scope-specific modifier
                        // helpers need a receiver and this helper is not an extension.
                        renderColumnStackContent(this, modifier, stackContent, children)
                    }
                }
            }
            Axis.HORIZONTAL -> {
                Row(modifier = Modifier.testTag("stackRow")) {
                    for (stackContent in stack.content) {
                        val modifier = rowItemModifier(Modifier, stackContent)
                        renderRowStackContent(this, modifier, stackContent, children)
                    }
                }
            }
            Axis.OVERLAY -> {
                Box(
                    modifier = Modifier.testTag("stackBox"),
                    contentAlignment = alignment(stack)
                ) {
                    // No modifier is built here; the Box item modifier comes only from BoxScope
                    // and the content entry.
                    for (stackContent in stack.content) {
                        renderBoxStackContent(this, stackContent, children)
                    }
                }
            }
            else -> {}
        }
    }

    @Composable
    private fun renderExpressiveComponent(
        modifier: Modifier,
        stackContent: ComponentDetail.Standard.Stack.Content,
        children: kotlinx.collections.immutable.ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        Box(modifier = modifier) {
            // The first child with a matching id wins. If none matches, the Box is still drawn
            // with its modifier but left empty. For example, entries [a, b] with children [b] give
            // an empty slot for a and the rendered b.
            val component = children.firstOrNull { it.data.detail.id == stackContent.component.detail.id }
            if (component != null) {
                // Composite bindings get their own children, so a nested stack recurses through
                // its binder. A binding that is neither composite nor standard draws nothing.
                when (component) {
                    is ComponentBinding.CompositeBinding<*> -> {
                        // The star-projected binding is cast to ComponentDetail so Bind can take
                        // its data; the check is unchecked because generic arguments are erased.
                        @Suppress("UNCHECKED_CAST")
                        (component as ComponentBinding.CompositeBinding<ComponentDetail>).binder
                            .Bind(component.data, component.children)
                    }

                    is ComponentBinding.StandardBinding<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (component as ComponentBinding.StandardBinding<ComponentDetail>).binder
                            .Bind(component.data)
                    }

                    else -> {}
                }
            }
        }
    }

    // Resolves the item's fixed dimension, but the modifier is returned unchanged.
    private fun rowItemModifier(
        modifier: Modifier,
        stackContent: ComponentDetail.Standard.Stack.Content
    ): Modifier {
        resolveDimension(stackContent)
        return modifier
    }

    // Resolves the item's fixed dimension, but the modifier is returned unchanged.
    private fun columnItemModifier(
        modifier: Modifier,
        stackContent: ComponentDetail.Standard.Stack.Content
    ): Modifier {
        resolveDimension(stackContent)
        return modifier
    }

    @Composable
    private fun renderBoxStackContent(
        boxScope: BoxScope,
        stackContent: ComponentDetail.Standard.Stack.Content,
        children: kotlinx.collections.immutable.ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        renderExpressiveComponent(
            boxScope.boxContentModifier(stackContent = stackContent),
            stackContent,
            children
        )
    }

    @Composable
    private fun renderColumnStackContent(
        columnScope: ColumnScope,
        modifier: Modifier,
        stackContent: ComponentDetail.Standard.Stack.Content,
        children: kotlinx.collections.immutable.ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        renderExpressiveComponent(
            columnScope.columnContentModifier(modifier, stackContent),
            stackContent,
            children
        )
    }

    @Composable
    private fun renderRowStackContent(
        rowScope: RowScope,
        modifier: Modifier,
        stackContent: ComponentDetail.Standard.Stack.Content,
        children: kotlinx.collections.immutable.ImmutableList<out ComponentBinding<ComponentDetail>>
    ) {
        renderExpressiveComponent(
            rowScope.rowContentModifier(modifier, stackContent),
            stackContent,
            children
        )
    }

    /**
     * Used only for overlay stacks, as the Box content alignment.
     */
    @Composable
    private fun alignment(stack: ComponentDetail.Standard.Stack): ComposeAlignment {
        val alignment = when (stack.alignment) {
            // LEFT and TOP both map to TopStart, while BOTTOM maps to BottomEnd. So an overlay
            // with BOTTOM places children at the bottom end corner.
            Alignment.LEFT -> ComposeAlignment.TopStart
            Alignment.CENTER -> ComposeAlignment.Center
            Alignment.RIGHT -> ComposeAlignment.TopEnd
            Alignment.BOTTOM -> ComposeAlignment.BottomEnd
            Alignment.TOP -> ComposeAlignment.TopStart
        }

        return alignment
    }

    // Reads the fixed dimension of the distribution; the result is always null.
    private fun resolveDimension(stackContent: ComponentDetail.Standard.Stack.Content): Dimension? {
        // The type check smart-casts distribution, so dimension can be read only in Fixed mode;
        // other modes skip the read.
        if (stackContent.distribution is DimensionMode.Fixed) {
            stackContent.distribution.dimension
        }
        return null
    }
}
