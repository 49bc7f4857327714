package app.card2

/**
 * A badge made of an icon and a text, given once for a column layout (icon above or below the
 * text) and once for a row layout (icon beside it). Either may be missing.
 */
data class CardBadge(
    val column: Element? = null,
    val row: Element? = null,
) {
    /** One layout of the badge. */
    data class Element(
        val icon: Icon? = null,
        val text: String? = null,
    )

    /** An icon drawn from an asset, at the given size. */
    data class Icon(
        val assetId: String,
        val width: Int,
        val height: Int,
    )
}
