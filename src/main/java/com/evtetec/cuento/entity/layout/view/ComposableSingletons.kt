package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composable

// Shared composable lambdas used by the entity layout compose view.
public object `ComposableSingletons$EntityLayoutComposeViewKt` {
  // Renders the given content; the flag argument is ignored.
  public val `lambda-1`: @Composable (Boolean?, @Composable () -> Unit) -> Unit = { _, content ->
    content()
  }

  // Empty composable content.
  public val `lambda-2`: @Composable () -> Unit = {}
}
