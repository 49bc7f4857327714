/*
 * Renders a regular card's component data through RegularInlineComponent and passes each action it
 * emits to the actionHandler supplied at construction.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

internal class RegularInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {
    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
        // The trailing lambda forwards each action unchanged to actionHandler.
        RegularInlineComponent(componentData) { action ->
            actionHandler.invoke(action)
        }
    }
}
