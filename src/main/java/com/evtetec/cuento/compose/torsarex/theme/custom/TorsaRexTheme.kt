/*
 * Provides a TorsaRex color scheme and a width-dependent style to a Compose subtree. TorsaRexTheme
 * picks the dark or light scheme from the configuration, keeps one remembered scheme object
 * refreshed from it on every composition, and reads the activity window's width class. It resolves
 * the style from that class, then publishes colors, style and viewport type through composition
 * locals before composing content. Medium and Expanded widths get the regular style and every
 * other width gets the compact one.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.theme.LocalViewportType
import app.android.util.findActivity
import viewport.ViewportType

/**
 * Reading this outside TorsaRexTheme throws. Because it is a static local, changing its value
 * recomposes the whole provided subtree, not only the places that read it.
 */
val LocalTorsaRexColors = staticCompositionLocalOf<TorsaRexColorScheme> {
    error("TorsaRexColorScheme not initialized")
}

/**
 * Like the colors local, reading this outside TorsaRexTheme throws.
 */
val LocalTorsaRexStyle = staticCompositionLocalOf<TorsaRexStyle> {
    error("TorsaRexStyle not initialized")
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TorsaRexTheme(
    themeConfiguration: TorsaRexThemeConfiguration,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme =
        if (darkTheme) themeConfiguration.darkColorScheme else themeConfiguration.lightColorScheme
    // One remembered instance, updated in place with the current scheme on every composition
    val torsaRexColorScheme = remember { colorScheme.copy() }
    torsaRexColorScheme.copyFrom(colorScheme)

    // calculateWindowSizeClass takes an Activity, so the context is walked up to one with
    // findActivity.
    val viewportType = calculateWindowSizeClass(LocalContext.current.findActivity()).widthSizeClass
    // Resolved again whenever the width class or configuration changes.
    val torsaRexStyle = remember(viewportType, themeConfiguration) {
        resolveTorsaRexStyle(viewportType, themeConfiguration)
    }

    CompositionLocalProvider(
        LocalTorsaRexColors provides torsaRexColorScheme,
        LocalTorsaRexStyle provides torsaRexStyle,
        LocalViewportType provides ViewportType.of(viewportType)
    ) {
        content()
    }
}

/**
 * Public entry point that only delegates to selectStyle, so callers get the same mapping
 * TorsaRexTheme uses.
 */
fun resolveTorsaRexStyle(
    viewportType: WindowWidthSizeClass,
    themeConfiguration: TorsaRexThemeConfiguration
): TorsaRexStyle {
    return selectStyle(viewportType, themeConfiguration)
}

private fun selectStyle(
    viewportType: WindowWidthSizeClass,
    themeConfiguration: TorsaRexThemeConfiguration
): TorsaRexStyle {
    // For example, a Compact window width falls to else and gets compactStyle, while Medium and
    // Expanded widths both get regularStyle.
    return when (viewportType) {
        WindowWidthSizeClass.Medium -> themeConfiguration.regularStyle
        WindowWidthSizeClass.Expanded -> themeConfiguration.regularStyle
        else -> themeConfiguration.compactStyle
    }
}
