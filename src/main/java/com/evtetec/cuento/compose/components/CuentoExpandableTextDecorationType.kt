package com.evtetec.cuento.compose.components

/**
 * Decoration types for expandable text.
 * @param length length of the decoration element
 */
enum class CuentoExpandableTextDecorationType(val length: Int) {
    /**
     * No decoration element, so it adds zero length.
     */
    NONE(length = 0),

    SHOW_MORE_LESS(length = 1)
}
