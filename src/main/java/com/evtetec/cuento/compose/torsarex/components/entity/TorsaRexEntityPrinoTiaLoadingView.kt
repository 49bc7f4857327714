/*
 * Renders just the shared PrinoTiaLoadingView, without the hero block that
 * TorsaRexEntityLayoutLoadingView draws above it.
 */
package com.evtetec.cuento.compose.torsarex.components.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.cards.compose.ui.ComposableContent as ComposableView

class TorsaRexEntityPrinoTiaLoadingView : ComposableView {
  @Composable
  override fun render(modifier: Modifier) {
    PrinoTiaLoadingView()
  }
}
