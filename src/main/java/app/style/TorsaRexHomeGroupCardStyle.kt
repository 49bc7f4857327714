/*
 * Group card styling: text configs for the title and description, corner radius, and header, title
 * and body paddings, plus the footer text style and icon spacing.
 */
package app.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class GroupCardStyle(
    val title: TextStyleConfig,
    val description: TextStyleConfig,
    val cardCornerRadius: Dp,
    val headerContainerPadding: PaddingValues,
    val titlePadding: PaddingValues,
    val bodyPadding: PaddingValues,
    val footer: TextStyle,
    val footerIconSpacing: Dp,
)
