package app.event

import com.evtetec.mvi.MviEvent

/**
 * Raised when a permission request has completed.
 */
data class PermissionRequestResult(
    val requestCode: Int,
    val grantResults: IntArray
) : MviEvent
