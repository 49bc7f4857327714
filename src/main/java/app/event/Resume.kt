package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when [Activity.onResume] is invoked
 */
object Resume : MviEvent
