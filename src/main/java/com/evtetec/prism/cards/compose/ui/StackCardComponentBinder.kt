/*
 * Renders a stack card. The component detail is mapped to a view configuration, and its
 * decorations become the card's corner radius, border and elevation. The card is clickable, and
 * its content is up to four slots stacked vertically. Bind is the entry point: it remembers a tap
 * handler and the mapped configuration, then hands both to the container, which draws the slots
 * inside it. Each slot is matched by detail id to one of the child bindings passed in, and that
 * child's own binder draws it, with grandchildren passed along for composite bindings.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import app.card2.ComponentAction.Action
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.cuento.style.CardStyle2
import kotlinx.collections.immutable.ImmutableList
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.helper.applyLayoutConfiguration
import app.card.ComponentDetailMapper
import palette.ColorPalette
import ui.card.StackCardComponent2
import app.ui.style.Decoration
import app.ui.style.ElevationStyle
import app.cuento.style.CardColor
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import ui.config.ViewConfiguration2

/**
 * Styling comes from the ComponentDetailMapper and taps go out through actionHandler; the class
 * keeps no state of its own between compositions.
 */
internal class StackCardComponentBinder(
    private val viewConfigurationProvider: ComponentDetailMapper,
    private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.CompositeBinder<StackCardComponent2> {
    @Composable
    override fun Bind(
        componentData: ComponentData<StackCardComponent2>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>,
    ) {
        // Remembered per componentData and actionHandler, so a tap uses the current data.
        // A tap does nothing when there is no tap action or link.
        val onClickAction: () -> Unit = remember(componentData, actionHandler) {
            {
                // The tap link is converted with toUri and sent with the whole componentData, so
                // the handler can tell which card was tapped.
                componentData.detail.actions?.tap?.action?.let { link ->
                    actionHandler.invoke(
                        ComponentAction(
                            action = Action(uri = link.toUri()),
                            componentData = componentData,
                        ),
                    )
                }
            }
        }

        // Mapped again whenever a new detail is passed to this same call site.
        // A detail the provider has no configuration for gets the defaults.
        val viewConfiguration = remember(componentData.detail) {
            viewConfigurationProvider.mapDetail(componentData.detail)
        }

        RenderViewContainer(
            viewConfiguration = viewConfiguration ?: ViewConfiguration2(),
            onClick = onClickAction,
        ) {
            RenderStackCardComponentContent(componentData, children)
        }
    }

    @Composable
    private fun RenderViewContainer(
        viewConfiguration: ViewConfiguration2,
        onClick: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        // These defaults hold when no matching decoration is present: square corners, no border
        // and the base ElevationStyle.
        var cornerRadius = 0.dp
        var borderSize = 0.dp
        var borderColor = Color.Unspecified
        var backgroundColor = Color.Transparent
        var elevationStyle = ElevationStyle()
        // Decorations are applied in list order, so when a kind repeats the last one wins:
        // RoundedCorners with x of 8 and then 12 gives 12.dp. Any other decoration type leaves the
        // values unchanged.
        viewConfiguration.style.decorations.forEach { styleAttribute ->
            when (styleAttribute) {
                is Decoration.RoundedCorners -> {
                    // Only the horizontal radius is read, and the shape uses that one radius at
                    // every corner.
                    cornerRadius = styleAttribute.radius.x.dp
                }
                is Decoration.Stroke -> {
                    borderSize = styleAttribute.width.dp
                    // Only a solid brush supplies a border color. Any other brush leaves the color
                    // Unspecified, but the stroke width still applies.
                    borderColor = (styleAttribute.color as? SolidColor)?.value ?: Color.Unspecified
                }
                is Decoration.Shadow -> {
                    elevationStyle = styleAttribute.elevationStyle
                }
            }
        }

        // backgroundColor is passed as both the enabled and the disabled container color, so
        // disabling the card does not change its fill.
        CuentoCard(
            onClick = onClick,
            modifier = Modifier
                .testTag("stackCardCuentoCard")
                .applyLayoutConfiguration(viewConfiguration.layout),
            cuentoCardStyle = CardStyle2(
                borderSize = borderSize,
                shape = RoundedCornerShape(cornerRadius),
                cardElevation = elevationStyle.toCardElevation(),
            ),
            cuentoCardColor = CardColor(container = backgroundColor, containerDisabled = backgroundColor, border = borderColor),
            content = {
                content()
            },
        )
    }

    @Composable
    private fun RenderStackCardComponentContent(
        componentData: ComponentData<StackCardComponent2>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>,
    ) {
        // Slots are drawn top to bottom in a fixed order: header, body, footer, accessory. A null
        // slot draws nothing, and every slot searches the same children list.
        Column(modifier = Modifier) {
            componentData.detail.header?.let { stack1Data ->
                RenderComponentChildren(stack1Data, children)
            }

            componentData.detail.body?.let { stack2Data ->
                RenderComponentChildren(stack2Data, children)
            }

            componentData.detail.footer?.let { stack3Data ->
                RenderComponentChildren(stack3Data, children)
            }

            componentData.detail.accessory?.let { stack4Data ->
                RenderComponentChildren(stack4Data, children)
            }
        }
    }

    @Composable
    private fun RenderComponentChildren(
        componentData: ComponentData<*>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>,
    ) {
        // Renders the child binding whose detail id matches this component's id.
        val myChild = children.find { it.data.detail.id == componentData.detail.id }

        // When no child id matches, the slot draws nothing. When ids repeat, find returns the
        // first match in list order.
        myChild?.let {
            when (it) {
                is ComponentBinding.StandardBinding -> {
                    it.binder.Bind(it.data)
                }
                is ComponentBinding.CompositeBinding -> {
                    // A composite child gets its own children list, so nested components are drawn
                    // by passing down one level at a time.
                    it.binder.Bind(it.data, it.children)
                }
            }
        }
    }
}

/**
 * The card style keeps the same six elevations under its own elevation type.
 */
private fun ElevationStyle.toCardElevation(): app.cuento.style.ElevationStyle =
    app.cuento.style.ElevationStyle(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation,
    )
