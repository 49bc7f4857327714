/*
 * Declares a composable lookup that turns animation values and an asset id into a Color.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

interface PainterProvider {
    @Composable
    fun loadPainter(
        animationValues: ImmutableList<String>,
        assetId: String,
    ): Color
}
