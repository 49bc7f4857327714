/*
 * Colours for a collapsing app bar: its fill, title text and action icons.
 */
package theme.style

import app.cuento.style.BackgroundContentColor

data class CollapsingAppBarColorScheme(
    val background: FillColor,
    val title: TextColor,
    val actionIcon: BackgroundContentColor
)
