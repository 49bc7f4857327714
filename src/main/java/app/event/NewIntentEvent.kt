package app.event

import android.content.Intent
import com.evtetec.mvi.MviEvent

/**
 * Raised when a running activity receives a new intent.
 */
data class NewIntentEvent(val intent: Intent) : MviEvent
