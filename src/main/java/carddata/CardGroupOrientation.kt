package carddata

/**
 * How a card group lays out its cards.
 */
sealed class CardGroupOrientation {
    /**
     * Cards one under the other, itemDecorationSize pixels apart.
     */
    data class Vertical(val itemDecorationSize: Int = 0) : CardGroupOrientation()
}
