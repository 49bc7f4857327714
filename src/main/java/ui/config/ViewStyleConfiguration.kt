/*
 * Style settings for a view; the background defaults to none and decorations to an empty list.
 */
package ui.config

import app.ui.style.Background
import app.ui.style.Decoration

data class ViewStyleConfiguration (
    val background: Background = Background.NoBackground,
    val decorations: List<Decoration> = listOf()
)
