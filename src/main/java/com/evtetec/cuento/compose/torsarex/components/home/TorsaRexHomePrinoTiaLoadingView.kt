/*
 * Shows the home loading placeholder wherever a ComposableContent is expected; the given modifier
 * is not used.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.cards.compose.ui.ComposableContent

class TorsaRexHomePrinoTiaLoadingView: ComposableContent {
    @Composable
    override fun render(modifier: Modifier) {
        torsaRexHomeLoadingView()
    }
}
