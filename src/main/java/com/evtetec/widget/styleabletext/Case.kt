package com.evtetec.widget.styleabletext

/**
 * Enum to represent the case transformation for text elements.
 */
enum class Case {
    /**
     * Transforms the element text to uppercase.
     */
    UPPERCASE,

    /**
     * Transforms the element text to lowercase.
     */
    LOWERCASE
}
