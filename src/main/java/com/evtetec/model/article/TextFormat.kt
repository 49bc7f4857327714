/*
 * Text styling flags an article text run can carry.
 */
package com.evtetec.model.article

enum class TextFormat {
    UPPERCASE,
    LOWERCASE,
    UNDERLINE,
    BOLD,
    ITALIC,
    LINK
}
