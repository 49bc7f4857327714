/*
 * Shows a condensed card as a full-width clickable card whose tap is passed to a handler given at
 * construction. Bind hands off to a private composable. That composable reads the card detail and
 * the theme's stacked style and colors, then passes them to CondensedCardContent inside the card.
 * The handler runs only from the card's click callback, not while composing.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import app.card2.ComponentAction

/**
 * actionHandler receives a ComponentAction that pairs the primary text and tap action with the
 * whole componentData, so the receiver can tell which component was tapped.
 */
class CondensedStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>,
    ) {
        RenderCondensedContent(componentData)
    }

    @Composable
    private fun RenderCondensedContent(
        componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>,
    ) {
        val detail = componentData.detail

        // Both style and colors come from the stacked entries of the theme, so this condensed card
        // uses the stacked card typography and palette.
        val componentStyle = CuentoPrinoTiaThemeAccessor.style.stackedStyle
        val componentColorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.stacked

        CuentoCard(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = { actionHandler(ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), componentData)) },
        ) {
            CondensedCardContent(
                detail = detail,
                titleStyle = componentStyle.title,
                titleColor = componentColorScheme.title,
                metadataStyle = componentStyle.metaData,
                metadataColor = componentColorScheme.metaData,
            )
        }
    }
}
