/*
 * Declares composition locals for an UpdateColorScheme and a PrismTypography, plus a themed
 * composable wrapper that takes a theme configuration, the typography, a dark-mode flag and the
 * content.
 */
package com.evtetec.libupdate.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import app.update.CommerceFragmentModule
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.UpdateColorScheme

/**
 * Reading .current with no provided value throws IllegalStateException("No colors found!").
 */
private val LocalColorScheme = compositionLocalOf<UpdateColorScheme> {
    error("No colors found!")
}

private val LocalTypography = compositionLocalOf<PrismTypography> {
    error("No typography found!")
}

/**
 * Gives other files access to the private color-scheme local.
 */
fun getLocalColorScheme() = LocalColorScheme

@Composable
fun UpdateScreenTheme(
    theme: CommerceFragmentModule,
    typography: PrismTypography,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Rendering always fails, whichever mode is requested.
    throw NullPointerException()
}
