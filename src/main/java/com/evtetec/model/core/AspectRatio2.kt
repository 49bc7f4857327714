package com.evtetec.model.core

sealed class AspectRatio2 {

     sealed class SizedRatio private constructor(
        val width: Int,
        val height: Int
    ) : AspectRatio2() {
         data object Ratio16x9 : SizedRatio(16, 9)
         data object Ratio9x16 : SizedRatio(9, 16)
         data object Ratio5x2 : SizedRatio(5, 2)
         data object Ratio4x1 : SizedRatio(4, 1)
         data object Ratio4x3 : SizedRatio(4, 3)
         data object Ratio3x4 : SizedRatio(3, 4)
         data object Ratio3x2 : SizedRatio(3, 2)
         data object Ratio3x1 : SizedRatio(3, 1)
         data object Ratio2x3 : SizedRatio(2, 3)
         data object Ratio2x1 : SizedRatio(2, 1)
         data object SquareRatio : SizedRatio(1, 1)
         /**
          * Custom(16, 9) is not equal to Ratio16x9, so build ratios through forSize to reach the
          * shared instances.
          */
         data class Custom(
            val customWidth: Int,
            val customHeight: Int
        ) : SizedRatio(customWidth, customHeight)
    }

     /**
      * Carries no width or height, unlike every SizedRatio.
      */
     data object Fit : AspectRatio2()

     companion object {
        /** The ratio used when none is given: the image keeps its own shape. */
        val Default: AspectRatio2 get() = Fit

        // Known ratios map to their shared instances, anything else becomes a custom ratio
        fun forSize(width: Int, height: Int): AspectRatio2 = when {
            // Matching needs exact values, so 32x18 is not reduced and becomes Custom(32, 18).
            width == 16 && height == 9 -> SizedRatio.Ratio16x9
            width == 9 && height == 16 -> SizedRatio.Ratio9x16
            width == 5 && height == 2 -> SizedRatio.Ratio5x2
            width == 4 && height == 1 -> SizedRatio.Ratio4x1
            width == 4 && height == 3 -> SizedRatio.Ratio4x3
            width == 3 && height == 4 -> SizedRatio.Ratio3x4
            width == 3 && height == 2 -> SizedRatio.Ratio3x2
            width == 3 && height == 1 -> SizedRatio.Ratio3x1
            width == 2 && height == 3 -> SizedRatio.Ratio2x3
            width == 2 && height == 1 -> SizedRatio.Ratio2x1
            // Zero or negative sizes are not rejected here and fall through to Custom.
            width == 1 && height == 1 -> SizedRatio.SquareRatio
            else ->
                SizedRatio.Custom(
                customWidth = width,
                customHeight = height
            )
        }
    }
}
