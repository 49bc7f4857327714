/*
 * Lays out a flow component's children in a FlowRow, which wraps them onto further lines when the
 * width runs out. Gaps between items come from the gutters of the injected spacing configuration,
 * horizontally and vertically. Bind passes each child binding to its own binder. Composite
 * children then bind their own children in turn.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.ComponentBinder
import app.compose.spacing.PrismListItemSpacingConfiguration
import kotlinx.collections.immutable.ImmutableList

class FlowComponentBinder(
    private val itemSpacingConfiguration: PrismListItemSpacingConfiguration
) : ComponentBinder.CompositeBinder<ComponentDetail.Standard.Flow> {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Flow>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>
    ) {
        FlowRow(
            modifier = Modifier.testTag("flowParent"),
            horizontalArrangement = Arrangement.spacedBy(itemSpacingConfiguration.horizontalSpacing().gutters),
            verticalArrangement = Arrangement.spacedBy(itemSpacingConfiguration.verticalSpacing().gutters)
        ) {
            // Children are bound in list order. Composite bindings also receive their child list,
            // so nested composites recurse. Any other binding kind produces no content.
            for (child in children) {
                when (child) {
                    is ComponentBinding.StandardBinding -> child.binder.Bind(child.data)
                    is ComponentBinding.CompositeBinding -> child.binder.Bind(child.data, child.children)
                    else -> {}
                }
            }
        }
    }
}
