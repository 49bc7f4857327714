package com.evtetec.model.core

sealed class AspectRatio2 {

     sealed class SizedRatio private constructor(
        val width: Int,
        val height: Int
    ) : AspectRatio2() {
         data object _16x9 : SizedRatio(16, 9)
         data object _9x16 : SizedRatio(9, 16)
         data object _5x2 : SizedRatio(5, 2)
         data object _4x1 : SizedRatio(4, 1)
         data object _4x3 : SizedRatio(4, 3)
         data object _3x4 : SizedRatio(3, 4)
         data object _3x2 : SizedRatio(3, 2)
         data object _3x1 : SizedRatio(3, 1)
         data object _2x3 : SizedRatio(2, 3)
         data object _2x1 : SizedRatio(2, 1)
         data object Square : SizedRatio(1, 1)
         /**
          * Custom(16, 9) is not equal to _16x9, so build ratios through forSize to reach the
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
        // Known ratios map to their shared instances, anything else becomes a custom ratio
        fun forSize(width: Int, height: Int): AspectRatio2 = when {
            // Matching needs exact values, so 32x18 is not reduced and becomes Custom(32, 18).
            width == 16 && height == 9 -> SizedRatio._16x9
            width == 9 && height == 16 -> SizedRatio._9x16
            width == 5 && height == 2 -> SizedRatio._5x2
            width == 4 && height == 1 -> SizedRatio._4x1
            width == 4 && height == 3 -> SizedRatio._4x3
            width == 3 && height == 4 -> SizedRatio._3x4
            width == 3 && height == 2 -> SizedRatio._3x2
            width == 3 && height == 1 -> SizedRatio._3x1
            width == 2 && height == 3 -> SizedRatio._2x3
            width == 2 && height == 1 -> SizedRatio._2x1
            // Zero or negative sizes are not rejected here and fall through to Custom.
            width == 1 && height == 1 -> SizedRatio.Square
            else ->
                SizedRatio.Custom(
                customWidth = width,
                customHeight = height
            )
        }
    }
}
