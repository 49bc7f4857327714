package com.evtetec.cuento.compose.components

/**
 * The case a text span is shown in: as written, all upper case or all lower case.
 */
enum class UpperLowerCase {
    NONE,
    UPPERCASE,
    LOWERCASE,
}
