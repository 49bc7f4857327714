package com.evtetec.torsarex.library.injection

import androidx.compose.runtime.Composable

// Theme content that renders the wrapped content unchanged; the flag is ignored.
val customThemeContent: @Composable (Boolean, @Composable () -> Unit) -> Unit =
    { _, content -> content() }
