package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when either volume key are pressed.
 */
data class VolumeKeyPressed(val volumeUp: Boolean) : MviEvent
