/*
 * Holds the shimmer's shape and its gradient width as an Int.
 */
package app.feed.style

import androidx.compose.ui.graphics.Shape

data class ShimmerLoadingStyle(
    val shape: Shape,
    val gradientWidth: Int
)
