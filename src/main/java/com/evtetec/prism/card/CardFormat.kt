package com.evtetec.prism.card

/**
 * How a card is laid out. A card's layout attribute names one of these, in any case.
 */
enum class CardFormat {
    INLINE,
    STACKED,
    IMMERSIVE,
    GRID,
}
