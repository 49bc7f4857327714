/*
 * Renders a Note component as a full-width card. Tapping anywhere on the card sends a
 * ComponentAction that carries this component's data to the handler given to the constructor.
 */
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

class NoteComponentBinder(actionHandler: (ComponentAction) -> Unit) :
        ComponentBinder.StandardBinder<ComponentDetail.Standard.Note> {

    /**
     * Stored from the constructor and called once for each tap on the card. It is the only way
     * this binder reports user interaction.
     */
    private val actionHandler: (ComponentAction) -> Unit = actionHandler

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.Note>) {
        // The click builds an Action from a null first argument and Uri.EMPTY, so the handler gets
        // the component data with an empty URI rather than a link to open.
        Card(
                onClick = {
                    actionHandler(
                            ComponentAction(
                                    action = ComponentAction.Action(null, Uri.EMPTY),
                                    componentData = componentData
                            )
                    )
                },
                modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "TODO - Note Card")
        }
    }
}
