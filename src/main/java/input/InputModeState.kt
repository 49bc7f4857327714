package input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current [InputMode] as Compose state and exposes it through [InputModeSource].
 */
class InputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeSource {
    /**
     * Kept as Compose state, so anything reading inputMode during composition updates when
     * setInputMode stores a new value.
     */
    private val inputModeState: MutableState<InputMode> = mutableStateOf(initialInputMode)

    override val inputMode: Int
        get() = inputModeState.value.value

    /**
     * Any Int is wrapped without a check. Values other than 1 and 2 print as "Error".
     */
    fun setInputMode(mode: Int) {
        inputModeState.value = InputMode(mode)
    }
}
