/*
 * Supplies the browse loading placeholder as composable content. It renders the feed loading view
 * on the caller's modifier, then insets it 20dp at the start and end and 16dp at the top, with
 * none at the bottom.
 */
package com.evtetec.cuento.compose.torsarex.components.browse

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.prism.cards.compose.ui.ComposableContent

/** INTERNAL to module */
internal class TorsaRexBrowsePrinoTiaLoadingView : ComposableContent {
  @Composable
  override fun render(modifier: Modifier) {
    feedLoadingView(
        modifier = modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp)
    )
  }
}
