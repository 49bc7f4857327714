package relay

import android.content.Intent

/**
 * The host was started with [intent].
 */
data class Launched(val intent: Intent)
