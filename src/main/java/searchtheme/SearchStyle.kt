package searchtheme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Holds the per-viewport values of the search screen. The theme chooses defaultStyle or
 * expandedStyle according to the viewport type.
 */
interface SearchStyle {
    val textField: SearchTextFieldStyle
    val searchBarHeight: Dp
    val searchBarPadding: PaddingValues
}

/**
 * The search field is single-line when both minLines and maxLines are 1.
 */
data class SearchTextFieldStyle(
    val textStyle: TextStyle,
    val minLines: Int,
    val maxLines: Int,
)
