/*
 * Shortcuts that read the nearest provided color scheme and typography, falling back to the
 * composition locals' defaults.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme

val colorScheme: SoftwareLicenseColorScheme
    @Composable
    @ReadOnlyComposable
    get() = LocalColorScheme.current

val typography: SoftwareLicenseTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalTypography.current
