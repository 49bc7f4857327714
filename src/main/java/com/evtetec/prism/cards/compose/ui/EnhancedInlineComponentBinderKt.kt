/*
 * Renders an enhanced card as a full-width tappable card whose body is one row of media, text and,
 * if set, an overflow menu. EnhancedInlineComponent turns a tap on the card into a ComponentAction
 * built from the detail's primaryText and tapAction together with the whole componentData.
 * EnhancedInlineContent lays out the row. The same actionHandler is passed down to the row, so
 * card taps and overflow actions reach one caller.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun EnhancedInlineComponent(
    componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
    actionHandler: (ComponentAction) -> Unit
) {
    // Inside with, names such as primaryText and tapAction are read from the detail rather than
    // from componentData itself.
    with(componentData.detail) {
        CuentoCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                actionHandler(
                    ComponentAction(
                        ComponentAction.Action(primaryText, tapAction),
                        componentData
                    )
                )
            },
            content = {
                EnhancedInlineContent(componentData, actionHandler)
            }
        )
    }
}

@Composable
private fun EnhancedInlineContent(
    componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
    actionHandler: (ComponentAction) -> Unit
) {
    with(componentData.detail) {
        // The root padding comes from the theme's inline style, and the children are centred
        // vertically, so badges and text line up with the thumbnail.
        Row(
            modifier = Modifier
                .padding(CuentoPrinoTiaThemeAccessor.style.inlineStyle.rootPaddingValues)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read but not handed on; the thumbnail gets no extra content.
            stateBadge
            InlineMediaContent(
                cardStyle = cardStyle,
                image = thumbnail,
                availabilityBadge = availabilityBadge,
                mediaBadge = mediaBadge,
                durationBadge = durationBadge
            )

            // Each text value is paired with its own test tag, so UI tests can find each line.
            // delimitedMetaDataTags and delimitedDetailTags are helper extensions that resolve
            // against the detail through the enclosing with. availabilityBadge goes to both the
            // media and the data content.
            InlineDataContent(
                title = primaryText,
                metadataToTestTag = persistentListOf(
                    secondaryText to "inlineCardSecondaryText",
                    delimitedMetaDataTags to "inlineCardMetadata",
                    delimitedDetailTags to "inlineCardDetailTags"
                ),
                availabilityBadge = availabilityBadge,
                displayProgress = displayProgress,
                personalization = componentData.personalization
            )

            // The overflow menu appears only when overflowMenu is set and shares actionHandler,
            // so its actions reach the same caller as the card tap.
            if(overflowMenu) {
                Overflow(
                    componentData = componentData,
                    primaryText = primaryText,
                    actionHandler = actionHandler
                )
            }
        }
    }
}
