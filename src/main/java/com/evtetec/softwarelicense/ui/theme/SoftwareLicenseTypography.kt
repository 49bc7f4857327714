/*
 * Default text styles: 16 sp body text and 18 sp bold titles, both in the platform default font
 * family. As a data class, copy() can replace one style and keep the other.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.cuento.style.TextStyleConfig

data class SoftwareLicenseTypography(
    val body: TextStyleConfig = TextStyleConfig(TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default)),
    val title: TextStyleConfig =
        TextStyleConfig(TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default))
)
