package com.evtetec.cuento.entity.layout.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.android.util.findActivity
import com.evtetec.cuento.compose.theme.LocalViewportType
import app.theme2.LayoutThemes
import app.theme2.SmallTextThemes
import viewport.ViewportType

/**
 * Compose theme [LayoutTheme] mirroring a MaterialTheme.
 *
 */
@OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun LayoutTheme(
    configuration: LayoutThemeConfiguration,
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit
) {
    // A non-null darkTheme always wins; the system setting is consulted only when the caller
    // passes null.
    val isDarkTheme = darkTheme ?: isSystemInDarkTheme()

    // generate color scheme based on the state of the actual Compose theme
    val layoutThemeColorScheme = if (isDarkTheme) {
        configuration.darkColorScheme
    } else {
        configuration.lightColorScheme
    }.let {
        // Remembered without a key, so one instance lives across recompositions and copyFrom
        // pushes the new fields into its state. The provided value therefore keeps the same
        // identity, and the static local does not recompose all content; only readers of changed
        // fields do. Copying also keeps copyFrom from mutating the configuration's own schemes.
        remember { it.copy() }.apply {
            // update the state if colorScheme gets updated
            copyFrom(it)
        }
    }

    // get the current viewport type from the window of the current activity
    val viewportType = androidx.compose.material3.windowsizeclass.calculateWindowSizeClass(LocalContext.current.findActivity()).widthSizeClass

    // select the appropriate style depending on the new viewport
    val selectedStyle = selectLayoutStyle(viewportType, configuration)

    CompositionLocalProvider(
        LocalViewportType provides ViewportType.of(viewportType),
        // provide the updated colors and styles
        LocalLayoutColorScheme provides layoutThemeColorScheme,
        LocalLayoutStyle provides selectedStyle
    ) {
        content()
    }
}

/**
 * Access to the current [LayoutColorScheme] via [LayoutThemeAccessor.colorScheme]
 *
 */
val LocalLayoutColorScheme = staticCompositionLocalOf { LayoutThemes.primaryTheme }

/**
 * Access to the current [LayoutStyle] via [LayoutThemeAccessor.style]
 *
 */
val LocalLayoutStyle = staticCompositionLocalOf<LayoutStyle> { SmallTextThemes.smallTextTheme }

/**
 * Regular style for the two larger viewport types, compact style for all others.
 */
private fun selectLayoutStyle(viewportType: androidx.compose.material3.windowsizeclass.WindowWidthSizeClass, configuration: LayoutThemeConfiguration): LayoutStyle =
    if (viewportType == androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.Medium) {
        configuration.regularStyle
    } else if (viewportType == androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.Expanded) {
        configuration.regularStyle
    } else {
        // Every viewport type other than the two matched above falls back to the compact style.
        configuration.compactStyle
    }
