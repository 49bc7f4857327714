/*
 * Forwards each logging call to the matching error-level Log method, passing message and throwable
 * through unchanged.
 */
package log.channel

import com.evtetec.log.Log
import com.evtetec.log.Logger

internal class ErrorLogger : Logger {

    override fun log(message: String) {
        Log.error(message)
    }

    override fun log(throwable: Throwable) {
        Log.error(throwable)
    }

    override fun log(throwable: Throwable, message: String) {
        Log.error(throwable, message)
    }
}
