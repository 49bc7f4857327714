/*
 * Shows a loading placeholder for an entity layout: a column holding a full-width 480dp block
 * filled with the theme's shimmer hero background color, with PrinoTiaLoadingView beneath it.
 */
package com.evtetec.cuento.compose.torsarex.components.entity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.cards.compose.ui.ComposableContent as ComposableView

class TorsaRexEntityLayoutLoadingView : ComposableView {
  @Composable
  override fun render(modifier: Modifier) {
    Column(
      modifier = modifier
    ) {
      // Built from a fresh Modifier, so the caller's modifier sizes and decorates only the
      // enclosing Column, not this block.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(480.dp)
          .background(color = TorsaRexThemeAccessor.colorScheme.shimmerLoading.heroBackground)
      )

      PrinoTiaLoadingView()
    }
  }
}
