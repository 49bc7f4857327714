package search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

/**
 * The search bar's height, the style of the text typed into it and the padding around that text.
 */
data class SearchBarStyle(
    val searchbarHeight: Dp,
    val searchbarStyles: TextStyleConfig,
    val textInputLayoutPadding: PaddingValues
)
