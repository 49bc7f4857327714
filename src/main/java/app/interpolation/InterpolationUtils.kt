@file:JvmName("InterpolationUtils")

package app.interpolation

import kotlin.math.roundToInt

/**
 * Returns the float at [fraction] between the two given values, where a value of [0,1] gives a
 * value between [start] and [stop], inclusive.  A value
 * outside of the range [0,1] will result in extrapolation.
 *
 * @param start the start value in the appropriate range
 * @param stop the stop value in the appropriate range
 * @param fraction the fraction used to interpolate the float between start and stop
 * @return the interpolated float
 */
fun lerp(start: Float, stop: Float, fraction: Float) = (1 - fraction) * start + fraction * stop

/**
 * Returns the interpolated integer value at [fraction] between the two given values,
 * where a value of [0,1] gives a value between [start] and [stop], inclusive.  A value outside of the range [0,1] will result
 * in extrapolation.
 *
 * @param start the start value in the appropriate range
 * @param stop the stop value in the appropriate range
 * @param fraction the fraction used to interpolate the value between start and stop
 * @return the interpolated integer, rounded to the nearest whole number
 */
fun lerpInt(start: Int, stop: Int, fraction: Float) = start + ((stop - start) * fraction.toDouble()).roundToInt()
