package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle

/**
 * Typography sets for the components.
 */
interface PrismTypography {

    /**
     * Implementations supply one TextStyle per role. The feed theme picks a regular or a compact
     * implementation by viewport.
     */
    fun displayLarge(): TextStyle

    fun displayMedium(): TextStyle

    fun displaySmall(): TextStyle

    fun headlineLarge(): TextStyle

    fun headlineMedium(): TextStyle

    fun headlineSmall(): TextStyle

    fun titleLarge(): TextStyle

    fun titleMedium(): TextStyle

    fun titleSmall(): TextStyle

    fun bodyLarge(): TextStyle

    fun bodyMedium(): TextStyle

    fun bodySmall(): TextStyle

    fun labelLarge(): TextStyle
}
