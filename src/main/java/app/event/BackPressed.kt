package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when the back button on back arrow gets pressed
 */
object BackPressed : MviEvent
