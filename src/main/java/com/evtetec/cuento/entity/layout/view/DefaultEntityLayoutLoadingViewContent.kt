/*
 * Shows a loading state: a circular progress indicator centred in a box that fills whatever space
 * the caller's modifier allows.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator
import com.evtetec.prism.cards.compose.ui.ComposableContent

internal object DefaultEntityLayoutLoadingViewContent : ComposableContent {

    @Composable
    override fun render(modifier: Modifier) {
        // propagateMinConstraints is false so the indicator keeps its own size instead of being
        // stretched to the box's minimum constraints.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false,
        ) {
            CuentoCircularProgressIndicator()
        }
    }

}
