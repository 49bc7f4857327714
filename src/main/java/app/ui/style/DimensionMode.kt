/*
 * Sealed choice between wrapping content and a fixed Dimension value.
 */
package app.ui.style

import com.evtetec.practical.Dimension

sealed class DimensionMode {
    object WrapContent : DimensionMode()

    data class Fixed(val dimension: Dimension) : DimensionMode()
}
