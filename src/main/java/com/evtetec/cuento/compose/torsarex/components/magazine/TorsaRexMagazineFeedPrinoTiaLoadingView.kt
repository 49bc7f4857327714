/*
 * Adapts the PrinoTiaLoadingView composable to the ComposableContent interface, so render draws
 * that loading view.
 */
package com.evtetec.cuento.compose.torsarex.components.magazine

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.cards.compose.ui.ComposableContent

class TorsaRexMagazineFeedPrinoTiaLoadingView : ComposableContent {
    @Composable
    override fun render(modifier: Modifier) {
        PrinoTiaLoadingView()
    }
}
