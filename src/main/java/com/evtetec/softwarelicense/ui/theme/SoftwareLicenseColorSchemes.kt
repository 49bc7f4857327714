/*
 * Holds fixed color schemes that pair a Material palette with toolbar colors: an opaque black
 * toolbar, a white title, and action icons drawn black on a white background.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme
import app.license.SoftwareLicenseToolbarColor
import app.cuento.style.BackgroundContentColor

internal object SoftwareLicenseColorSchemes {
    /**
     * Serves as the default of LocalColorScheme, so composables reading the scheme get this value
     * when no SoftwareLicenseTheme provider sits above them.
     */
    internal val darkScheme = SoftwareLicenseColorScheme(
        material = darkColors(),
        toolbar = SoftwareLicenseToolbarColor(
            background = Color(0xFF000000),
            title = Color(0xFFFFFFFF),
            actionIcon = BackgroundContentColor(
                background = Color(0xFFFFFFFF),
                content = Color(0xFF000000)
            )
        )
    )
    /**
     * Uses the same toolbar colors as the dark scheme; only the Material palette differs.
     */
    private val lightScheme: SoftwareLicenseColorScheme = SoftwareLicenseColorScheme(
        material = lightColors(),
        toolbar = SoftwareLicenseToolbarColor(
            background = Color(0xFF000000),
            title = Color(0xFFFFFFFF),
            actionIcon = BackgroundContentColor(
                background = Color(0xFFFFFFFF),
                content = Color(0xFF000000)
            )
        )
    )
}
