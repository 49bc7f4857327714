/*
 * Forwards each logging call to the matching debug-level Log method, passing message and throwable
 * through unchanged.
 */
package log.channel

import com.evtetec.log.Log
import com.evtetec.log.Logger

internal class DebugLogger : Logger {

    override fun log(message: String) {
        Log.debug(message)
    }

    override fun log(throwable: Throwable) {
        Log.debug(throwable)
    }

    override fun log(throwable: Throwable, message: String) {
        Log.debug(throwable, message)
    }
}
