/*
 * Builds a ComponentAction for a tapped card and passes it straight to the caller's handler.
 */
package com.evtetec.prism.cards.compose.helper

import app.card2.ComponentAction
import android.net.Uri
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

fun <CardDetails : ComponentDetail.CardDetail> ComponentData<CardDetails>.handleTapAction(
    primaryText: String,
    tapAction: Uri,
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri,
) {
    // The tap URI runs through customParameters before it is stored, and the receiver itself
    // travels along as componentData.
    actionHandler.invoke(
        ComponentAction(
            action = ComponentAction.Action(
                title = primaryText,
                uri = tapAction.let(customParameters),
            ),
            componentData = this,
        )
    )
}
