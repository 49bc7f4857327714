/*
 * Groups the background, title and action-icon colors for a toolbar.
 */
package app.license

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor

data class SoftwareLicenseToolbarColor(
    val background: Color,
    val title: Color,
    val actionIcon: BackgroundContentColor
)
