package app.event

import android.content.Intent
import com.evtetec.mvi.MviEvent

/**
 * Raised when an activity exits indicating with a result.
 */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) : MviEvent
