/*
 * Binds a group placeholder card detail to an empty, full-width Material 3 card. Clicking the card
 * passes the injected handler a ComponentAction that holds an action built from null and
 * Uri.EMPTY, plus the component data being bound.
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

class GroupPlaceholderComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.GroupPlaceholderCard> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.GroupPlaceholderCard>) {
        // The binder keeps no state of its own, so each click builds a new ComponentAction from
        // the componentData given to this Bind call.
        Card(
            modifier = Modifier.fillMaxWidth(),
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
