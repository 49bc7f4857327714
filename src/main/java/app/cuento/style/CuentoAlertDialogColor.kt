/*
 * Holds the colours for an alert dialog; icon defaults to Color.Unspecified.
 */
package app.cuento.style

import androidx.compose.ui.graphics.Color

data class AlertDialogColor(
    val container: Color,
    val icon: Color = Color.Unspecified,
    val title: Color,
    val primaryText: Color,
)
