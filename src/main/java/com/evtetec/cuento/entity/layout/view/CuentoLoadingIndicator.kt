package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The layout's loading state: the progress indicator centred in the space given.
 */
@Composable
internal fun CuentoLoadingIndicator(modifier: Modifier = Modifier) {
    DefaultEntityLayoutLoadingViewContent.render(modifier)
}
