/*
 * Renders a placeholder card component as an empty Material3 Card that fills the available height;
 * nothing in componentData is read, so every placeholder looks the same apart from the theme's
 * Card defaults.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

internal class PlaceholderComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.PlaceholderCard> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.PlaceholderCard>,
    ) {
        Card(
            modifier = Modifier.fillMaxHeight(),
            content = {},
        )
    }
}
