/*
 * Sign and rounding extensions for Int, Long, Float and Double; every rounding function rejects
 * NaN with IllegalArgumentException.
 */
package app.math

fun Int.signInt() = when {
    this > 0 -> 1
    this < 0 -> -1
    else -> 0
}

fun Long.signLong() = when {
    this > 0 -> 1
    this < 0 -> -1
    else -> 0
}

fun Double.roundDoubleToInt(): Int {
    when {
        isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
        // The clamp is needed because round returns a Long and toInt would wrap, so 3e9 yields
        // Int.MAX_VALUE.
        this > Int.MAX_VALUE -> return Int.MAX_VALUE
        this < Int.MIN_VALUE -> return Int.MIN_VALUE
    }

    return java.lang.Math.round(this).toInt()
}

fun Float.roundFloatToInt(): Int {
    when {
        isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    }

    // For a Float, round already returns an Int that saturates at its bounds.
    return java.lang.Math.round(this)
}

fun Double.roundDoubleToLong(): Long {
    when {
        isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    }

    return java.lang.Math.round(this)
}

fun Float.roundFloatToLong() = this.toDouble().roundDoubleToLong()
