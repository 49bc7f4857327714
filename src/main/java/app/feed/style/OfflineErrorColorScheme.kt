/*
 * Colors for an offline error view's title, body, icon and button.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color
import app.cuento.style.ButtonColor

data class OfflineErrorColorScheme(
    val title: Color,
    val body: Color,
    val icon: Color,
    val button: ButtonColor
)
