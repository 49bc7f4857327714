/*
 * Draws the library loading screen as a column. The top is a 48dp full-width strip in the theme's
 * shimmer background holding the tab-row placeholder. Below it comes the shared PrinoTia loading
 * content.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor

import com.evtetec.prism.cards.compose.ui.ComposableContent as LoadingView

internal class TorsaRexLibraryLayoutLoadingView() : LoadingView {

    @Composable
    override fun render(modifier: Modifier) {
        Column {
            // wrapContentSize comes after background, so the shimmer colour fills the whole 48dp
            // strip while the tab-row placeholder is centred inside it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(TorsaRexThemeAccessor.colorScheme.shimmerLoading.viewBackground)
                    .wrapContentSize(Alignment.Center)
            ) { showTabRow() }

            showPrinoTiaLoadingView()
        }
    }
}
