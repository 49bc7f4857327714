package com.evtetec.cuento.compose.theme

import androidx.compose.material.Colors
import app.license.SoftwareLicenseToolbarColor

/**
 * The color scheme used for software license screens.
 *
 * @property material Material color scheme.
 * @property toolbar  Toolbar color scheme.
 */
data class SoftwareLicenseColorScheme constructor(
    val material: Colors, val toolbar: SoftwareLicenseToolbarColor,
)
