package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaTheme
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdgeModifier
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.SimpleComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.StandardComponentRenderer

/**
 * Stacks a header, the child list and a footer in one column. Layout and rendering are left to the
 * three injected renderers.
 */
class NodeComponentBinder(
    private val listFactory: GroupedCardRenderer,
    private val headerFactory: SimpleComponentRenderer,
    private val footerFactory: StandardComponentRenderer,
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.CompositeBinder<ComponentDetail.Standard.Node2> {
    /**
     * Modifier order matters. The background is applied before padding(24.dp), so the 24 dp inset
     * is filled with the node background instead of being left transparent.
     */
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Node2>,
        children: kotlinx.collections.immutable.ImmutableList<ComponentBinding<ComponentDetail>>
    ) =
        Box(
            modifier =
            Modifier
                .testTag("nodeParent")
                .then(
                    // Pinned entries are drawn as a padded, edge-to-edge card
                    if (componentData.component.hasPinnedEntryStyle)
                        Modifier
                            .background(CuentoPrinoTiaTheme.colors.node.background)
                            .applyEdgeToEdgeModifier(
                                isEnabled = true,
                            )
                            .padding(24.dp)
                    else {
                        // Non-pinned nodes add no background, inset or padding.
                        Modifier
                    },
                )
        ) {
            componentData.apply {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The call order fixes the on-screen order: header, then children, then
                    // footer.
                    headerFactory.Render(component)
                    // Children follow the node's orientation. A layout without a width passes
                    // null.
                    listFactory.Render(
                        children = children,
                        orientation = component.layout.orientation,
                        width = component.layout.width?.value
                    ) {}
                    // Footer actions are wrapped with this node's componentData, so the handler
                    // sees the node, not a child, as the source.
                    footerFactory.Render(
                        component,
                        actionHandler = { action ->
                            actionHandler(
                                ComponentAction(
                                    action = action,
                                    component = componentData,
                                )
                            )
                        },
                    )
                }
            }
        }
}
