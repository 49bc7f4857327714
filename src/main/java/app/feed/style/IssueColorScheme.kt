/*
 * Holds the colors for an issue's title text and its date.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class IssueColorScheme(
    val title: Color,
    val issueDate: Color
)
