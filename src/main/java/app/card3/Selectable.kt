package app.card3

/**
 * Implemented by items whose selection state is read through isSelected.
 */
interface Selectable {
    /**
     * Whether this item is currently selected.
     */
    val isSelected : Boolean
}
