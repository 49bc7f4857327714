/*
 * Renders a segmented control card component as a row of equal-width outlined buttons, one per
 * action, and reports taps to the caller. Bind draws the control only when there are actions.
 * toggleSwitchContainer keeps the selected index in saved state and wraps the row in a styled box.
 * toggleSwitch draws the buttons and passes clicks up only for tap-invoked actions, and
 * buttonOverlayContent fills each button with a title or an icon. On a handled click the container
 * stores the index, then parses the action's tap target as a Uri and hands it with the component
 * data to actionHandler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.SegmentedControlStyleColorScheme
import com.evtetec.model.core.Actions2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.InvocationType
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import app.card2.ComponentAction
import resources.R

/**
 * imageResourceIdProvider turns an action's icon value into a drawable id. actionHandler is called
 * once for each handled tap.
 */
internal class SegmentedControlComponentBinder(
    private val imageResourceIdProvider: ImageResourceIdProvider,
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.Standard.SegmentedControl> {

    /**
     * The title takes precedence: when both a title and an icon are set, only the text is shown,
     * and when neither is set the button has no content.
     */
    @Composable
    private fun buttonOverlayContent(actions: Actions2, selectedSegmentPosition: Int, index: Int) {
        val colors = CuentoPrinoTiaThemeAccessor.colorScheme.segmentControl
        val style = CuentoPrinoTiaThemeAccessor.style.segmentedControlStyle
        if (actions.tap?.title != null) {
            val textColor =
                if (selectedSegmentPosition == index) {
                    colors.selectedTogglePrimary.content
                } else {
                    colors.unSelectedToggle.content
                }
            CuentoText(
                text = actions.tap?.title,
                style = style.toggleTitleText,
                color = textColor,
                modifier = Modifier.testTag("segmentedControlButtonText$index")
            )
        } else if (actions.icon != null) {
            val iconValue = actions.icon ?: ""
            // A null id from the resolver falls back to the default drawable, so an unknown icon
            // value still draws something.
            val iconId =
                imageResourceIdProvider.resolveImageResourceId(iconValue)
            Icon(
                painter =
                    painterResource(
                        id =
                            iconId ?: R.drawable.default_icon
                    ),
                contentDescription = stringResource(R.string.icon_description),
                modifier = Modifier.testTag("segmentedControlButtonIcon$index")
            )
        }
    }

    @Composable
    private fun toggleSwitch(
        componentData: ComponentData<ComponentDetail.Standard.SegmentedControl>,
        selectedSegment: Int,
        onClick: (index: Int) -> Unit
    ) {
        val actions = componentData.detail.actions
        val colors = CuentoPrinoTiaThemeAccessor.colorScheme.segmentControl
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Every action gets a button with weight 1, so the width is split evenly; with three
            // actions, each button takes a third of the row.
            actions.forEachIndexed { index, action ->
                OutlinedButton(
                    onClick = {
                        val actionType = action.invocation
                        if (actionType == InvocationType.TAP.type) {
                            // Buttons whose invocation is not the TAP type are still drawn but
                            // ignore clicks, so the selection and the handler stay untouched.
                            onClick(index)
                        }
                    },
                    modifier =
                        Modifier.weight(1f).testTag("segmentedControlButton$index"),
                    shape = RectangleShape,
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            containerColor =
                                if (selectedSegment == index) {
                                    // Only the selected button gets the selected color from
                                    // segmentColor; every other button uses the unselected
                                    // background.
                                    segmentColor(index, actions.size, colors)
                                } else {
                                    colors.unSelectedToggle.background
                                },
                        ),
                    border = null
                ) { buttonOverlayContent(action, selectedSegment, index) }
            }
        }
    }

    @Composable
    private fun toggleSwitchContainer(
        componentData: ComponentData<ComponentDetail.Standard.SegmentedControl>
    ) {
        val colors = CuentoPrinoTiaThemeAccessor.colorScheme.segmentControl
        val style = CuentoPrinoTiaThemeAccessor.style.segmentedControlStyle

        // The index starts at 0, so the first segment is shown as selected before any tap.
        // rememberSaveable keeps the choice across recomposition and saved-state restoration.
        val selectedSegment = rememberSaveable { mutableIntStateOf(0) }

        // Modifier order matters here: the background fills the whole box, including its padding,
        // while the 0.5dp shadow in the border color is applied after the padding, so it only
        // outlines the inner button row.
        val shadowAppliedModifier =
            Modifier.background(colors.toggleBackground)
                .padding(
                    horizontal = style.toggleBoxPaddingHorizontal,
                    vertical = style.toggleBoxPaddingVertical
                )
                .shadow(
                    elevation = 0.5.dp,
                    ambientColor = colors.borderColor,
                    spotColor = colors.borderColor
                )
                .testTag("segmentedControlOuterBox")
        Box(modifier = shadowAppliedModifier) {
            // The selected index is updated before the handler runs, so the new highlight is shown
            // whatever the handler does. The tap action string is passed to Uri.parse unchanged.
            toggleSwitch(
                componentData,
                selectedSegment.intValue,
                onClick = {
                    selectedSegment.intValue = it
                    val toggleButtonInfo = componentData.detail.actions[it]
                    val uri = Uri.parse(toggleButtonInfo.tap?.action)
                    actionHandler(ComponentAction(uri, componentData))
                }
            )
        }
    }

    /**
     * With exactly two segments and a visible secondary color, the first segment uses the
     * primary color and the second the secondary one; otherwise the primary color is used.
     */
    @Composable
    private fun segmentColor(
        position: Int,
        count: Int,
        colors: SegmentedControlStyleColorScheme
    ): Color =
        when {
            // A transparent secondary background switches off the two-color mode. For example,
            // with count 2 and a transparent secondary, both positions get the primary color.
            count == 2 &&
                colors.selectedToggleSecondary.background != Color.Transparent -> when (position) {
                0 -> colors.selectedTogglePrimary.background
                else -> colors.selectedToggleSecondary.background
            }
            else -> colors.selectedTogglePrimary.background
        }

    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.SegmentedControl>
    ) {
        // With no actions nothing is composed, so no selection state is created and no box is
        // drawn.
        if (componentData.detail.actions.isNotEmpty()) {
            toggleSwitchContainer(componentData = componentData)
        }
    }
}
