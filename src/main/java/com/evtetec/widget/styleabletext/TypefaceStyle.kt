package com.evtetec.widget.styleabletext

/**
 * Enum to represent different text style options.
 */
enum class TypefaceStyle {
    /**
     * Applies italic styling to the text.
     */
    ITALIC,

    /**
     * Applies bold styling to the text.
     */
    BOLD,

    /**
     * Applies underline styling to the text.
     */
    UNDERLINE,

    /**
     * Strike through a line on customized element.
     */
    STRIKE_THROUGH
}
