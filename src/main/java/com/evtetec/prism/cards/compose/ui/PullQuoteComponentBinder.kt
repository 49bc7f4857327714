package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

internal class PullQuoteComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.Standard.PullQuote> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.PullQuote>,
    ) {
        // Passes only componentData.detail to PullQuoteComponent, so nothing else in componentData
        // affects rendering.
        PullQuoteComponent(componentData.detail)
    }
}
