package com.evtetec.prism.card

import com.evtetec.model.core.AspectRatio2

/**
 * How a card is drawn: the aspect ratio of its image (null keeps the layout's own), how many grid
 * columns it spans, and the trailing part of its primary text that is styled apart.
 */
data class CardStyle(
    val aspectRatio: AspectRatio2? = null,
    val columnSpanType: ColumnSpanType = ColumnSpanType.FILL_GRID,
    val optionalText: String = "",
) {
    /** How much of a grid row the card takes. */
    enum class ColumnSpanType {
        SINGLE_COLUMN,
        HALF_GRID,
        FILL_GRID,
    }
}
