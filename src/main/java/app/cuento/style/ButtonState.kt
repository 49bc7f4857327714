package app.cuento.style

/**
 * A sealed class representing the possible states of an interactive button.
 * This is useful for managing the appearance of a button based on user interaction or process state.
 *
 * @param T The type of data associated with each state.
 */
sealed class ButtonState<T>(open val data: T) {
    /**
     * Represents a state where the button is actively processing an operation.
     *
     * @property data The color scheme or any associated data for the in-progress state.
     */
    data class InProgress<T>(override val data: T) : ButtonState<T>(data)

    /**
     * Represents the selected state of the button.
     *
     * @property data The color scheme or any associated data for the selected state.
     */
    data class Selected<T>(override val data: T) : ButtonState<T>(data)

    /**
     * Represents the default, unselected state of the button.
     *
     * @property data The color scheme or any associated data for the unselected state.
     */
    data class UnSelected<T>(override val data: T) : ButtonState<T>(data)

}
