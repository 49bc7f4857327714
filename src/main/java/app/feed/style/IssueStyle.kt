/*
 * Sizes an issue card: its minimum height, thumbnail height, cover size and top offset, and the
 * title and date text styles with their margins.
 */
package app.feed.style

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class IssueStyle(
    val cardMinHeight: Dp,
    val thumbnailHeight: Dp,
    val coverWidth: Dp,
    val coverHeight: Dp,
    val coverMarginTop: Dp,
    val title: TextStyleConfig,
    val titleMarginTop: Dp,
    val titleMarginHorizontal: Dp,
    val issueDate: TextStyleConfig,
    val issueMarginTop: Dp,
    val issueMarginHorizontal: Dp
)
