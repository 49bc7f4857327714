/*
 * Applies the Cuento theme to a Compose subtree. It picks the light or dark color scheme, chooses
 * a style by viewport type, builds ripple indication and text-selection colors, and provides all
 * of these through composition locals. It then renders content with the style's typography as the
 * default text style. Because the locals are static, a newly provided value recomposes the whole
 * content. The color scheme instance stays the same across passes, so its changes reach readers
 * through its state instead. CuentoApplicationThemeAccessor reads these locals back.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.theme3.CuentoThemes
import app.android.util.findActivity
import viewport.ViewportType
import viewport.rememberViewportTypeResolver

/**
 * These defaults apply when no CuentoApplicationTheme encloses the reader: light colors, light
 * style and the General viewport type.
 */
internal val LocalApplicationColorScheme = staticCompositionLocalOf { CuentoThemes.lightColors }
internal val LocalApplicationStyle = staticCompositionLocalOf<ApplicationStyle> { CuentoThemes.lightTheme }
internal val LocalViewportType = staticCompositionLocalOf { ViewportType.General }

@Composable
fun CuentoApplicationTheme(
    applicationThemeConfiguration: CuentoApplicationThemeConfiguration = CuentoApplicationThemeConfiguration(),
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit
) {

    // A null darkTheme follows the system setting, while true or false forces the choice.
    val isDarkTheme = darkTheme ?: isSystemInDarkTheme()
    val colorScheme = if (isDarkTheme) {
        applicationThemeConfiguration.darkColorScheme
    } else {
        applicationThemeConfiguration.lightColorScheme
    }

    // One remembered instance is updated in place, so readers of its state recompose.
    val applicationColorScheme = remember { colorScheme.copy() }.apply { updateFrom(colorScheme) }
    // The ripple color is read from the selected configured scheme, which at this point holds the
    // same values as the remembered copy.
    val indication = rememberRipple(color = colorScheme.ripple.color)
    val selectionColors = rememberTextSelectionColors(applicationColorScheme)

    val activity = LocalContext.current.findActivity()
    val viewportTypeResolver = rememberViewportTypeResolver(activity)
    var viewportType = viewportTypeResolver.viewportType

    // The style is resolved again on each pass from the resolver's current viewport type, so a
    // viewport change swaps both the style and its typography.
    val style = resolveStyle(viewportType, applicationThemeConfiguration)
    CompositionLocalProvider(
        LocalApplicationColorScheme provides applicationColorScheme,
        LocalIndication provides indication,
        LocalRippleTheme provides CuentoMaterialRippleTheme,
        LocalTextSelectionColors provides selectionColors,
        LocalViewportType provides viewportType,
        LocalApplicationStyle provides style
    ) {
        ProvideTextStyle(
            value = style.typography,
            content = content
        )
    }
}

/**
 * Regular and ExtraLarge share regularStyle; General and every other type get compactStyle.
 */
private fun resolveStyle(viewportType: ViewportType, applicationThemeConfiguration: CuentoApplicationThemeConfiguration) = when (viewportType) {
    ViewportType.Regular -> applicationThemeConfiguration.regularStyle
    ViewportType.ExtraLarge -> applicationThemeConfiguration.regularStyle
    else -> applicationThemeConfiguration.compactStyle
}

@Composable
fun rememberTextSelectionColors(colorScheme: ApplicationColorScheme): TextSelectionColors {
    val primaryColor = colorScheme.primaryText
    // The remember is keyed on the primary text color, so selection colors are rebuilt only when
    // that color changes. The background uses the same color at 40% alpha: opaque black gives an
    // opaque black handle and a black background at alpha 0.4.
    return remember(primaryColor) {
        TextSelectionColors(
            handleColor = primaryColor,
            backgroundColor = primaryColor.copy(0.4f)
        )
    }
}
