package event

import com.evtetec.mvi.MviEvent

/**
 * The display option (list or grid, by its value) was changed. An entity layout opened by id
 * reloads with it.
 */
data class DisplayOptionEvent(
    val displayOption: String
) : MviEvent
