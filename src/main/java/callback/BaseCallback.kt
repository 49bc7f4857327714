package callback

import com.evtetec.media.common.error.MediaException

/**
 * A player callback, told when a step fails.
 */
interface BaseCallback {
    fun onError(error: MediaException)
}
