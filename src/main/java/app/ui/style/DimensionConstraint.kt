/*
 * Optional minimum and maximum bounds, each defaulting to Dp.Unspecified when omitted.
 */
package app.ui.style

import androidx.compose.ui.unit.Dp

data class DimensionConstraint(
    val minimum: Dp = Dp.Unspecified,
    val maximum: Dp = Dp.Unspecified
)
