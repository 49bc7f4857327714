package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

class CondensedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> {

    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.CondensedCard>
    ) {
        // Every click sends componentData with the same action built from null and Uri.EMPTY, and
        // the shared content ignores componentData, so all condensed cards look alike.
        Card(
            onClick = {
                actionHandler(
                    ComponentAction(
                        ComponentAction.Action(null, Uri.EMPTY),
                        componentData
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(),
            content = { Text("Prism Card") }
        )
    }
}
