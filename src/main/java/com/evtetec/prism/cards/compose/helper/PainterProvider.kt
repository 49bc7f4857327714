package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.p1_2
import su.c_2

interface PainterProvider {
    /**
     * Composable, so it can only be called during composition; the result is keyed by the asset
     * id.
     */
    @Composable
    fun loadPainter(
        animationValues: c_2<String>,
        assetId: String,
    ): p1_2
}
