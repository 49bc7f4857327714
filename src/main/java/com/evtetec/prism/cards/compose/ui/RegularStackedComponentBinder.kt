package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.card2.ComponentAction
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Standard.RegularCard
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ui.components.renderStateBadge
import com.evtetec.prism.cards.compose.ui.components.showMediaBadge

/**
 * Renders a RegularCard as a stacked card: a thumbnail with badges over it, then the bottom
 * content.
 */
class RegularStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<RegularCard> {

    override
    @Composable
    fun Bind(componentData: ComponentData<RegularCard>) {
        // The standard binding always shows the media badge and routes card and thumbnail taps to
        // the same handler.
        RenderRegularStackedComponent(componentData, true, actionHandler, actionHandler)
    }

    @Composable
    fun RenderRegularStackedComponent(
        componentData: ComponentData<RegularCard>,
        showBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("regularStackedCardParent"),
            onClick = remember(onCardClick, this, componentData) {
                {
                    // Built inside remember, keyed on handler, binder and data, so the card's
                    // click lambda stays the same until one of those changes.
                    onCardClick(toClickData(componentData))
                }
            }
        ) {
            // The label is needed because inside the card's content lambda a bare `this` may
            // resolve to a different receiver. Keying on the binder and the data rebuilds the
            // callback only when one of them changes, so the thumbnail keeps the same lambda
            // across recompositions.
            val click = remember(onThumbnailClick, this@RegularStackedComponentBinder, componentData) {
                {
                    onThumbnailClick(toClickData(componentData))
                }
            }
            RenderContent(componentData = componentData, showBadge = showBadge, onThumbnailClick = click)
        }
    }

    @Composable
    private fun RenderContent(
        componentData: ComponentData<RegularCard>,
        showBadge: Boolean,
        onThumbnailClick: () -> Unit,
    ) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            val style = CuentoPrinoTiaThemeAccessor.style.stackedComponentStyle
            val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.stackedCardColorScheme
            // Box draws later children on top, so both badges must come after the thumbnail to sit
            // over it.
            Box(contentAlignment = Alignment.Center) {
                StackedThumbnail(
                    thumbnail = componentData.detail.thumbnail,
                    primaryText = componentData.detail.primaryText,
                    colorScheme = colorScheme,
                    style = style.imageStyle,
                    aspectRatio = componentData.detail.cardStyle.aspectRatio,
                    onThumbnailClick = onThumbnailClick
                )
                // Only the media badge depends on showBadge; the state badge below is rendered in
                // every case.
                if(showBadge) {
                    showMediaBadge(
                        modifier = Modifier
                            .align(style.mediaBadge.alignment)
                            .testTag("stackedCardMediaBadge"),
                        componentData = componentData.detail.mediaBadge,
                        style = style.mediaBadge,
                        colorScheme = colorScheme.mediaBadge
                    )
                }
                renderStateBadge(
                    modifier = Modifier.testTag("stackedCardStateBadge"),
                    stateBadgeData = componentData.detail.stateBadge,
                    backgroundTint = colorScheme.stateBadge.backgroundColor,
                    contentTint = colorScheme.stateBadge.contentColor,
                    style = style.badge
                )
            }
            BottomContainer(componentData, style, colorScheme)
        }
    }

    @Composable
    fun BottomContainer(
        componentData: ComponentData<RegularCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        // Gets the binder's actionHandler directly, not the onCardClick or onThumbnailClick passed
        // to RenderRegularStackedComponent, so custom handlers from a caller never reach the
        // bottom content.
        RegularStackedBottomContent(componentData, stackedComponentStyle, stackedCardColorScheme, actionHandler)
    }

    // Builds the action sent when the card or its thumbnail is tapped.
    fun toClickData(componentData: ComponentData<RegularCard>): ComponentAction {
        return ComponentAction(
            ComponentAction.Action(
                title = componentData.detail.primaryText,
                action = componentData.detail.tapAction
            ),
            componentData
        )
    }

}
