/*
 * Renders a condensed card as a full-width, clickable Material 3 card. Each click is turned into a
 * ComponentAction and passed to the handler supplied at construction. No state is kept between
 * compositions.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

/**
 * The handler is called only from the click callback, never while the card is being composed.
 */
class CondensedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> {

    /**
     * Each click builds a new ComponentAction from the detail's primary text and tap action. It
     * pairs them with the componentData from the latest composition, so a recomposed card sends
     * its newest data.
     */
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>
    ) {
        // A click sends the card's primary text and tap action with componentData; the shared
        // content ignores componentData, so all condensed cards look alike.
        Card(
            onClick = {
                actionHandler(
                    ComponentAction(
                        ComponentAction.Action(componentData.detail.primaryText, componentData.detail.tapAction),
                        componentData
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(),
            content = { Text("Prism Card") }
        )
    }
}
