package searchdefaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import searchtheme.SearchStyle
import searchtheme.SearchTextFieldStyle
import spacing.PaddingSet

/**
 * Default [SearchStyle]: a single-line search field in a bar as high as the top app bar, inset by
 * the [paddingSet]'s sizes.
 */
data class DefaultSearchStyle(
    private val paddingSet: PaddingSet,
) : SearchStyle {

    override val textField: SearchTextFieldStyle = SearchTextFieldStyle(
        textStyle = TextStyle(fontSize = 16.sp),
        minLines = 1,
        maxLines = 1,
    )

    override val searchBarHeight: Dp = 64.dp

    override val searchBarPadding: PaddingValues = PaddingValues(
        horizontal = paddingSet.medium,
        vertical = paddingSet.small,
    )
}
