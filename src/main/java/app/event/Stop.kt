package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when [Activity.onStop] is invoked
 */
object Stop : MviEvent
