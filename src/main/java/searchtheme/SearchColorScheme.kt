package searchtheme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The colors of the search screen. Each property is backed by snapshot state, so the theme's
 * remembered instance recomposes its readers when [update] sets a changed value.
 */
class SearchColorScheme(
    background: Color,
    surface: SearchSurfaceColor,
) {
    var background by mutableStateOf(background, structuralEqualityPolicy())
        private set

    var surface by mutableStateOf(surface, structuralEqualityPolicy())
        private set

    fun copy(): SearchColorScheme = SearchColorScheme(background, surface)

    /**
     * Takes every property of [other]; a property added to the class must be listed here too.
     */
    fun update(other: SearchColorScheme) {
        background = other.background
        surface = other.surface
    }
}

/**
 * The top bar's surface and the search bar on it.
 */
data class SearchSurfaceColor(
    val color: Color,
    val searchBar: SearchBarColor,
)

data class SearchBarColor(
    val background: Color,
    val icon: Color,
    val text: Color,
    val cursor: Color,
    val placeholder: Color,
)
