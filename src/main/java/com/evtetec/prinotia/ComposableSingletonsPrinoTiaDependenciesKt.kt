package com.evtetec.prinotia

import androidx.compose.runtime.Composable

/**
 * Holding the lambda in an object keeps one shared instance for every caller.
 */
object ComposableSingletonsPrinoTiaDependenciesKt {
  // Renders the given content as it is, ignoring the flag
  val passThroughContent: @Composable (Boolean, @Composable () -> Unit) -> Unit = { _, content ->
    content()
  }
}
