/*
 * Does the same job as the plain group placeholder binder, but for the ErrorCard subtype. Bind
 * draws a full-width Material 3 card, and a click sends the injected handler a ComponentAction
 * that holds Uri.EMPTY and the bound error data.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

/**
 * Renders a full-width card for the error variant of a group placeholder.
 */
class GroupPlaceholderErrorComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard>) {
        // Modifier.Companion is the same object as Modifier, so this modifier chain matches the
        // non-error binder. The content lambda is empty, so only the card surface and its click
        // handling remain.
        Card(
            modifier = Modifier.Companion.fillMaxWidth(),
            onClick = {
                actionHandler(
                    ComponentAction(
                        action = ComponentAction.Action(
                            null,
                            uri = Uri.EMPTY
                        ),
                        componentData = componentData
                    )
                )
            },
            content = {}
        )
    }
}
