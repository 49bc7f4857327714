/*
 * Declares a composable lookup that turns animation values and an asset id into a TextStyleConfig.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import app.cuento.style.TextStyleConfig

interface ImageResolver {
    @Composable
    fun loadImage(
        animationValues: ImmutableList<String>,
        assetId: String,
    ): TextStyleConfig
}
