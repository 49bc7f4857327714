package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when [Activity.onStart] is invoked
 */
object Start : MviEvent
