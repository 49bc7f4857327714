package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.cuento.compose.theme.PrismTypography
import app.theme.typography.ThemeStyles
import prism.DefaultPrismTypography
import app.android.util.findActivity
import viewport.ViewportResolver
import viewport.ViewportType

/**
 * Composition local access to the [PrinoTiaColorScheme] values.
 */
val LocalPrinoTiaColorScheme =
    staticCompositionLocalOf<PrinoTiaColorScheme> { ThemeStyles.compactTheme }

/**
 * Remembers [TextSelectionColors] derived from the primary text color of [colorScheme].
 */
@Suppress("ComposableNaming")
@Composable
fun rememberTextSelectionColors(colorScheme: PrinoTiaColorScheme): TextSelectionColors {
    // Keyed on the color alone, so the selection colors are rebuilt only when primaryText changes.
    // The background is that color at alpha 0.4.
    val primaryColor = colorScheme.primaryText
    return remember(primaryColor) {
        TextSelectionColors(
            handleColor = primaryColor,
            backgroundColor = primaryColor.copy(alpha = 0.4f)
        )
    }
}

/**
 * Composition local access to the [PrinoTiaStyle] values.
 */
val LocalPrinoTiaStyle =
    staticCompositionLocalOf<PrinoTiaStyle> { ThemeStyles.compactBaseStyle }

/**
 * Composition local access to the typography values.
 */
private val LocalTypography = staticCompositionLocalOf<PrismTypography> { DefaultPrismTypography() }

/**
 * Composition local access to dark theme detection.
 */
private val LocalDarkTheme = staticCompositionLocalOf { false }

/**
 * Provides the component feed color scheme, style, typography and text selection colors to [content].
 * @param darkTheme forces dark or light colors; when null the system setting is used.
 */
@Composable
fun CuentoPrinoTiaTheme(
    themeConfiguration: PrinoTiaThemeConfiguration = PrinoTiaThemeConfiguration(),
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    val isDarkTheme = darkTheme ?: isSystemInDarkTheme()

    // Created on first composition only. isDarkTheme is not a key, so later light/dark changes
    // reach this instance only through copyFrom below.
    val colorScheme = remember {
        if (isDarkTheme) {
            themeConfiguration.darkColorScheme.copy()
        } else {
            themeConfiguration.lightColorScheme.copy()
        }
    }

    val colorSource = if (isDarkTheme) {
        themeConfiguration.darkColorScheme
    } else {
        themeConfiguration.lightColorScheme
    }

    // Copy the current source colors into the remembered color scheme
    colorScheme.copyFrom(colorSource)

    val context = LocalContext.current
    val activity = context.findActivity()
    val viewportType = ViewportResolver.resolve(activity)

    // Style and typography follow the viewport resolved on this composition.
    val selectedStyle = selectStyle(
        viewportType.viewportType,
        themeConfiguration
    )

    val typographyStyle = selectColorScheme(
        viewportType.viewportType,
        themeConfiguration
    )

    val textSelectionColors = rememberTextSelectionColors(colorScheme)

    CompositionLocalProvider(
        LocalPrinoTiaColorScheme provides colorScheme,
        LocalTextSelectionColors provides textSelectionColors,
        LocalPrinoTiaStyle provides selectedStyle,
        LocalTypography provides typographyStyle,
        LocalViewportType provides viewportType.viewportType
    ) {
        content()
    }
}

/**
 * Large and ExtraLarge get regularStyle. Every other viewport type gets compactStyle.
 */
private fun selectStyle(
    viewportType: ViewportType,
    themeConfiguration: PrinoTiaThemeConfiguration
): PrinoTiaStyle = when {
    viewportType == ViewportType.Large -> {
        themeConfiguration.regularStyle
    }
    viewportType == ViewportType.ExtraLarge -> {
        themeConfiguration.regularStyle
    }
    else -> {
        themeConfiguration.compactStyle
    }
}

/**
 * Uses the same viewport split as selectStyle, taking the regular or compact typography from
 * prismStylingConfiguration.
 */
private fun selectColorScheme(
    viewportType: ViewportType,
    themeConfiguration: PrinoTiaThemeConfiguration
): PrismTypography = when {
    viewportType == ViewportType.Large -> {
        themeConfiguration.prismStylingConfiguration.regularTypography
    }
    viewportType == ViewportType.ExtraLarge -> {
        themeConfiguration.prismStylingConfiguration.regularTypography
    }
    else -> {
        themeConfiguration.prismStylingConfiguration.compactTypography
    }
}
