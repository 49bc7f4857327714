package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when [Activity.onPause] is invoked
 */
object Pause : MviEvent
