/*
 * Renders enhanced card data as its inline composable and hands the composable a caller-supplied
 * callback for component actions.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

class EnhancedInlineComponentBinder
    constructor(
        private val actionHandler: (ComponentAction) -> Unit,
    ) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> {
        @Composable
        override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>) {
            EnhancedInlineComponent(componentData, actionHandler)
        }
    }
