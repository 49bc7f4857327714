/*
 * Interpolates each of a Matrix's nine values linearly between the start and end matrices, for use
 * by animators.
 */
package com.evtetec.fennodex.view.adapter

import android.animation.TypeEvaluator
import android.graphics.Matrix

internal class MatrixEvaluator : TypeEvaluator<Matrix> {

    private val startValues = FloatArray(9)
    private val endValues = FloatArray(9)
    private val interpolatedValues = FloatArray(9)
    private val result = Matrix()

    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix {
        startValue.getValues(startValues)
        endValue.getValues(endValues)

        for (i: Int in 0..8) {
            interpolatedValues[i] = (1 - fraction) * startValues[i] + endValues[i] * fraction
        }

        // The same result Matrix is overwritten and returned on every call, so its value holds
        // only until the next evaluate.
        result.setValues(interpolatedValues)
        return result
    }
}
