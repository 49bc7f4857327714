package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when [Activity.onCreate] is invoked
 */
object Create : MviEvent
