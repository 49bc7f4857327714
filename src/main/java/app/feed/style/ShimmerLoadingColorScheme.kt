/*
 * Background colors for a shimmer view and its hero, card and group areas, plus gradient entries
 * that each pair a stop position with a color.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class ShimmerLoadingColorScheme(
    val viewBackground: Color,
    val gradientColors: List<Pair<Float, Color>>,
    val heroBackground: Color,
    val cardBackground: Color,
    val groupBackground: Color
)
