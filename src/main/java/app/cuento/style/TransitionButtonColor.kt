package app.cuento.style

import androidx.compose.ui.graphics.Color

/**
 * Defines the color scheme for a transitional button.
 *
 * This class is responsible for managing the colors of a button as it transitions
 * between different states: unselected, selected, and in progress.
 *
 * @property borderColor The color of the button's border.
 * @property unSelectedState The color configuration for the button when it's in its default, unselected state.
 * @property selectedState The color configuration for the button when it is selected.
 * @property inProgressState The color configuration for the button when an operation is in progress.
 */
data class TransitionButtonColor(
    val borderColor: Color,
    val unSelectedState: ButtonState.UnSelectedState<BackgroundContentColor>,
    val selectedState: ButtonState.SelectedState<BackgroundContentColor>,
    val inProgressState: ButtonState.InProgressState<BackgroundContentColor>
)
