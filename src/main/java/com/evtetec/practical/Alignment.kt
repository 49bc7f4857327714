package com.evtetec.practical

/**
 * Where a part sits against its neighbour, such as a badge icon against its text.
 */
enum class Alignment {
    LEFT,
    RIGHT,
    CENTER,
    TOP,
    BOTTOM,
}
