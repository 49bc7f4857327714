package com.evtetec.practical

/**
 * Where an item of a stack sits across the stack's axis.
 */
enum class ContentPosition {
    LEADING,
    CENTERED,
    TRAILING,
}
