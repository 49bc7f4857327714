/*
 * Holds an optional width and height and compares by value, so two instances with the same pair
 * are equal and hash alike.
 */
package com.evtetec.model.core

class Dimensions(val width: Int?, val height: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dimensions) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // A null side hashes as 0, so Dimensions(null, 5) and Dimensions(0, 5) share a hash but
        // are still unequal.
        var result = width?.hashCode() ?: 0
        result = 31 * result + (height?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dimensions(width=$width, height=$height)"
    }
}
