package app.cuento.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A data class that defines padding values for the four edges of a box.
 *
 * This class mirrors the functionality of [androidx.compose.foundation.layout.PaddingValues]
 * but is used within the Cuento design system to provide a consistent API.
 * It allows specifying padding for the [start], [top], [end], and [bottom] edges individually.
 *
 * It provides two constructors for creating instances with either the same padding on all
 * sides, or with zero padding.
 *
 * @property start The padding to be applied to the start of the layout.
 * @property top The padding to be applied to the top of the layout.
 * @property end The padding to be applied to the end of the layout.
 * @property bottom The padding to be applied to the bottom of the layout.
 */
data class CuentoPaddingValues(
    val start: Dp,
    val top: Dp,
    val end: Dp,
    val bottom: Dp
) {
    /**
     * Creates a [CuentoPaddingValues] with the same [all] padding applied to all edges.
     *
     * @param all The uniform padding to be applied to all four edges.
     */
    private constructor(all: Dp) : this(all, all, all, all)

    /**
     * Creates a [CuentoPaddingValues] with zero padding on all edges.
     */
    constructor() : this(0.dp)
}
