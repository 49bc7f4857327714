package search

import androidx.compose.ui.graphics.Color
import app.cuento.style.InputFieldColor

/**
 * The search header's background and the colours of the search bar's input field.
 */
data class SearchHeaderColorScheme(
    val background: Color,
    val searchBar: InputFieldColor
)
