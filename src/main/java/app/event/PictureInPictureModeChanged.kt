package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when picture-in-picture mode changes.
 */
data class PictureInPictureModeChanged(val isInPictureInPictureMode: Boolean) : MviEvent
