package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.Composable

/**
 * Configuration holding a custom theme composable that receives the dark theme flag and the content.
 */
data class CustomThemeConfiguration constructor(
    val theme: @Composable (darkTheme: Boolean, content: @Composable () -> Unit) -> Unit,
)
