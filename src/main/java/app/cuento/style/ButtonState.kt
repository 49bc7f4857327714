package app.cuento.style

/**
 * A sealed class representing the possible states of an interactive button.
 * This is useful for managing the appearance of a button based on user interaction or process state.
 *
 * @param T The type of value associated with each state.
 */
sealed class ButtonState<T>(open val value: T) {
    /**
     * Represents a state where the button is actively processing an operation.
     *
     * @property value The color scheme or any associated data for the in-progress state.
     */
    data class InProgressState<T>(override val value: T) : ButtonState<T>(value)

    /**
     * Represents the selected state of the button.
     *
     * @property value The color scheme or any associated data for the selected state.
     */
    data class SelectedState<T>(override val value: T) : ButtonState<T>(value)

    /**
     * Represents the default, unselected state of the button.
     *
     * @property value The color scheme or any associated data for the unselected state.
     */
    data class UnSelectedState<T>(override val value: T) : ButtonState<T>(value)

}
