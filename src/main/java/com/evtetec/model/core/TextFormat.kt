/*
 * Seven text styling constants such as bold, italic and link.
 */
package com.evtetec.model.core

enum class TextFormat {
    UPPERCASE,
    LOWERCASE,
    UNDERLINE,
    BOLD,
    ITALIC,
    LINK,
    STRIKETHROUGH;
}
