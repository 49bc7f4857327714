package com.evtetec.cuento.entity.search.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import com.evtetec.cuento.compose.helper.windowSizeOf
import com.evtetec.cuento.compose.theme.LocalViewportType
import searchdefaults.DefaultSearchColors
import searchdefaults.DefaultSearchStyle
import searchtheme.SearchStyle
import searchtheme.SearchThemeConfiguration
import spacing.PaddingSet
import viewport.ViewportType
import viewport.calculateViewport

/**
 * These defaults apply only when no SearchTheme encloses the reader.
 */
private val localSearchColorScheme = staticCompositionLocalOf { DefaultSearchColors.colorScheme() }
private val localSearchStyle = staticCompositionLocalOf<SearchStyle> { DefaultSearchStyle(PaddingSet()) }

/**
 * This theme is used to wrap the contents of search.
 */
@Composable
fun SearchTheme(
    configuration: SearchThemeConfiguration,
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit
) {

    // An explicit darkTheme wins. Null falls back to the system setting.
    val isDark = darkTheme ?: isSystemInDarkTheme()

    val colorScheme = if (isDark) configuration.darkColorScheme else configuration.lightColorScheme

    // Keeps one remembered instance and refreshes it from the current scheme on each composition.
    val rememberedColorScheme = remember { colorScheme.copy() }.apply { update(colorScheme) }

    // This is recomputed from the current configuration on each composition, so a rotation or
    // resize can switch the selected style.
    val contentViewport = calculateViewport(windowSizeOf(LocalConfiguration.current)).type

    val searchStyle = selectConfiguration(
        viewport = contentViewport,
        configuration = configuration
    )

    CompositionLocalProvider(
        LocalViewportType provides contentViewport,
        localSearchColorScheme provides rememberedColorScheme,
        localSearchStyle provides searchStyle
    ) {
        content()
    }
}

/**
 * This color scheme is used to retrieve the current module theme.
 */
fun getLocalSearchColorScheme() = localSearchColorScheme

/**
 * This style can be retrieved to get the current style configuration.
 */
fun getLocalSearchStyle() = localSearchStyle

private fun selectConfiguration(
    viewport: ViewportType,
    configuration: SearchThemeConfiguration
): SearchStyle {
    // Large and ExtraLarge both map to expandedStyle. Every other viewport type gets defaultStyle.
    return when {
        viewport == ViewportType.ExtraLarge ->
            configuration.expandedStyle

        viewport == ViewportType.Large ->
            configuration.expandedStyle

        //default
        else ->
            configuration.defaultStyle
    }
}
