/*
 * Models progress as a completion flag plus a fraction, and Fixed derives the fraction from a
 * position counted against a total.
 */
package com.evtetec.model.core

sealed class ProgressValue {
    abstract val completed: Boolean
    abstract val progress: Double

    data class Fixed(val position: NestedInt, val total: Int, override val completed: Boolean, val postedTime: Long) : ProgressValue() {
        /**
         * Example: position 5 of total 10 gives completed false and progress 0.5.
         */
        constructor(primaryPosition: Int, total: Int, completed: Boolean = primaryPosition >= total, postedTime: Long = System.currentTimeMillis()) : this(position = NestedInt(primaryPosition), total = total, completed = completed, postedTime = postedTime)

        constructor(position: Pair<Int, Int>, total: Int, completed: Boolean = position.first >= total, postedTime: Long = System.currentTimeMillis()) : this(position = NestedInt(position.first, NestedInt(position.second)), total = total, completed = completed, postedTime = postedTime)

        //---- Constructor Helper Properties ----

        val primaryPosition: Int = position.value

        val secondaryPosition = position.nestedValue?.value

        init {
            // Both secondary constructors delegate here, so a zero primary position throws.
            require(position.value != 0) { "Primary position of 0 is not allowed." }
        }

        /**
         * Completed forces 1.0; otherwise a non-positive position or total gives 0.0 rather than
         * dividing by zero.
         */
        override val progress: Double = if (completed) 1.0 else {
            when {
                position.value <= 0 || total <= 0 -> 0.0
                else -> position.value.toDouble() / total.toDouble()
            }
        }
    }
}
