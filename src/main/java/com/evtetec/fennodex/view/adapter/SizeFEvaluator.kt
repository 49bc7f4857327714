/*
 * Linearly interpolates width and height, returning a new SizeF on each call; a width going from
 * 100 to 200 at fraction 0.5 gives 150.
 */
package com.evtetec.fennodex.view.adapter

import android.animation.TypeEvaluator
import android.util.SizeF

class SizeFEvaluator : TypeEvaluator<SizeF> {
    override fun evaluate(
        fraction: Float,
        startValue: SizeF,
        endValue: SizeF
    ) =
        SizeF(
            startValue.width * (1 - fraction) + endValue.width * fraction,
            startValue.height * (1 - fraction) + endValue.height * fraction
        )
}
