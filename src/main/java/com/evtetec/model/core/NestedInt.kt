/*
 * Represents a dotted sequence of ints as a chain, with each link holding one component and an
 * optional deeper link. Ordering, equality and hashing recurse along the chain. toString walks it
 * iteratively to join the components with dots.
 */
package com.evtetec.model.core

class NestedInt(
    val value: Int,
    val nestedValue: NestedInt? = null,
) : Number(), Comparable<NestedInt> {
    override fun toByte(): Byte = asByte()
    override fun toDouble(): Double = asDouble()
    override fun toFloat(): Float = asFloat()
    override fun toInt(): Int = asInt()
    override fun toLong(): Long = asLong()
    override fun toShort(): Short = asShort()

    fun asByte(): Byte {
        TODO()
    }

    fun asDouble(): Double {
        TODO()
    }

    fun asFloat(): Float {
        TODO()
    }

    fun asInt(): Int {
        TODO()
    }

    fun asLong(): Long {
        TODO()
    }

    fun asShort(): Short {
        TODO()
    }

    /**
     * Compares head values first. On a tie, a side with a deeper part ranks higher, so 1 < 1.2 and
     * 1.2 < 1.2.0. When both sides have deeper parts, comparison recurses, so 1.2 < 1.3.
     */
    override fun compareTo(other: NestedInt): Int {
        var c: Int = value.compareTo(other.value)
        if (c == 0 && nestedValue != null && other.nestedValue == null)
            c = 1
        else if (c == 0 && nestedValue == null && other.nestedValue != null)
            c = -1
        else if (c == 0 && nestedValue != null && other.nestedValue != null)
            c = nestedValue.compareTo(other.nestedValue)
        return c
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NestedInt) return false
        if (value != other.value) return false
        // This is a recursive structural check, so two separately built 1.2 chains are equal,
        // consistent with compareTo returning 0.
        if (nestedValue != other.nestedValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value
        // Folds the head value and the chain's hash with the 31 multiplier, matching what the
        // recursive equals compares.
        result = 31 * result + (nestedValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var oi: NestedInt? = this
        val sb = StringBuilder(value.toString())
        // For example, NestedInt(1, NestedInt(2, NestedInt(3))) prints 1.2.3, while a lone
        // NestedInt(7) prints 7.
        while (oi?.nestedValue != null) {
            sb.append(".${oi.nestedValue?.value}")
            oi = oi.nestedValue
        }
        return sb.toString()
    }
}
