package com.evtetec.cuento.compose.torsarex.components.library

import app.card2.ComponentAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

public class TorsaRexLibraryIssueInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {

    @Composable
    public override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
        // Keyed on the binder instance, so each recomposition passes the same lambda while this
        // binder is used. A new binder gets a new wrapper around its own actionHandler.
        val tempActionHandler = remember(this@TorsaRexLibraryIssueInlineComponentBinder) {
            { action: ComponentAction -> actionHandler(action) }
        }

        RegularInlineComponent(
            componentData = componentData,
            actionHandler = tempActionHandler,
        )
    }
}
