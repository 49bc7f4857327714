package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when [Activity.onDestroy] is invoked
 */
object Destroy : MviEvent
