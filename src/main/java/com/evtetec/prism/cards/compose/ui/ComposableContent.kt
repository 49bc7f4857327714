package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content that renders itself with the given [Modifier].
 */
fun interface ComposableContent {
    /**
     * Being a fun interface, it can be written as a lambda. The caller supplies the modifier.
     */
    @Composable
    fun render(modifier: Modifier)
}
