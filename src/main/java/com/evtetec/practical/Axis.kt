package com.evtetec.practical

/**
 * The direction in which a stack lays out its content; OVERLAY draws each item over the last.
 */
enum class Axis {
    HORIZONTAL,
    VERTICAL,
    OVERLAY,
}
