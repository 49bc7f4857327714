/*
 * Renders just the shared topic loading view, with no leading spacer; the modifier passed to
 * render is not used.
 */
package com.evtetec.cuento.compose.torsarex.components.topic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.cards.compose.ui.ComposableContent

@Suppress("UNUSED")
class TorsaRexTopicPrinoTiaLoadingView : ComposableContent {
    @Composable
    override fun render(modifier: Modifier) {
        TorsaRexTopicLoadingView()
    }
}
