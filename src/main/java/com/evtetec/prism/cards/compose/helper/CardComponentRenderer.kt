/*
 * Declares the contract for a composable that draws one card component from its data.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

interface CardComponentRenderer {
    @Composable
    fun Render(componentData: ComponentData<out ComponentDetail>)
}
