/*
 * Forwards each logging call to the matching warning-level Log method, passing message and
 * throwable through unchanged.
 */
package log.channel

import com.evtetec.log.Log
import com.evtetec.log.Logger

internal class WarningLogger : Logger {

    override fun log(message: String) {
        Log.warning(message)
    }

    override fun log(throwable: Throwable) {
        Log.warning(throwable)
    }

    override fun log(throwable: Throwable, message: String) {
        Log.warning(throwable, message)
    }
}
