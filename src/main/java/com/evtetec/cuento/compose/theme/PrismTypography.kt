/*
 * Declares text styles from display through label sizes that theme code reads by role; the Prino
 * theme supplies a compact or regular implementation depending on viewport type.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle

/**
 * Typography sets for the components.
 */
interface PrismTypography {

    val displayLarge: TextStyle

    val displayMedium: TextStyle

    val displaySmall: TextStyle

    val headlineLarge: TextStyle

    val headlineMedium: TextStyle

    val headlineSmall: TextStyle

    val titleLarge: TextStyle

    val titleMedium: TextStyle

    val titleSmall: TextStyle

    val bodyLarge: TextStyle

    val bodyMedium: TextStyle

    val bodySmall: TextStyle

    val labelLarge: TextStyle
}
