/*
 * Renders only the shared PrinoTia loading content, the same placeholder the library layout
 * loading view shows beneath its tab strip.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evtetec.prism.cards.compose.ui.ComposableContent as LoadingView

internal class TorsaRexLibraryPrinoTiaLoadingView() : LoadingView {

    @Composable
    override fun render(modifier: Modifier) {

        showPrinoTiaLoadingView()
    }
}
