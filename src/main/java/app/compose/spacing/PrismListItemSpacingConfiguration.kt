/*
 * Picks list-item spacing (content padding plus a gutter width) by the current window width size
 * class, using the compact set only for Compact width and the regular set for every other class.
 * Each set keeps separate vertical, horizontal and grid spacing. The accessors are composable
 * because they read LocalViewportType.current, so they must be called from composition.
 */
package app.compose.spacing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.LocalViewportType
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

data class PrismListItemSpacingConfiguration(
    private val compact: ForWindowWidthSizeClass,
    private val regular: ForWindowWidthSizeClass,
) {
    /**
     * Fills the vertical, horizontal and grid slots of both size-class sets with the same Spacing,
     * so width no longer matters.
     */
    constructor(all: Spacing) : this(
        ForWindowWidthSizeClass(all, all, all), ForWindowWidthSizeClass(all, all, all)
    )

    /**
     * Varies spacing only by width class; vertical, horizontal and grid get the same value within
     * each class.
     */
    constructor(compact: Spacing, regular: Spacing) : this(
        ForWindowWidthSizeClass(compact, compact, compact),
        ForWindowWidthSizeClass(regular, regular, regular)
    )

    @Composable
    fun verticalSpacing(): Spacing = if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
        compact.verticalSpacing
    } else {
        regular.verticalSpacing
    }

    @Composable
    fun horizontalSpacing(): Spacing = if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
        compact.horizontalSpacing
    } else {
        regular.horizontalSpacing
    }

    @Composable
    fun gridSpacing(): Spacing = if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
        compact.gridSpacing
    } else {
        regular.gridSpacing
    }

    data class Spacing(
        val contentPadding: PaddingValues,
        val gutters: Dp,
    )

    data class ForWindowWidthSizeClass(
        val verticalSpacing: Spacing,
        val horizontalSpacing: Spacing,
        val gridSpacing: Spacing
    )
}
