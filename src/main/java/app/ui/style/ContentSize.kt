/*
 * Sealed set of content sizing modes, from filling the parent to fixed dimensions or sizes tied to
 * an aspect ratio.
 */
package app.ui.style

import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.practical.Dimension

sealed class ContentSize {
    data object Fill : ContentSize()

    /**
     * Width fills; height takes an optional constraint whose defaults leave both bounds
     * unspecified.
     */
    data class FillWidthWrapHeight(val height: DimensionConstraint = DimensionConstraint()) :
        ContentSize()

    data class Fit(
        val width: DimensionConstraint = DimensionConstraint(),
        val height: DimensionConstraint = DimensionConstraint()
    ) : ContentSize()

    data class Fixed(
        val width: Dimension,
        val height: Dimension
    ) : ContentSize()

    /**
     * Each variant pairs one side, filled or fixed, with an aspect ratio.
     */
    sealed class AspectRatioSize : ContentSize() {
        data class FillWidth(
            val aspectRatio: AspectRatio
        ) : AspectRatioSize()

        data class FixedWidth(
            val width: Dimension,
            val aspectRatio: AspectRatio
        ) : AspectRatioSize()

        data class FixedHeight(
            val height: Dimension,
            val aspectRatio: AspectRatio
        ) : AspectRatioSize()
    }
}
