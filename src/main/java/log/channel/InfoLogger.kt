/*
 * Forwards each logging call to the matching info-level Log method, passing message and throwable
 * through unchanged.
 */
package log.channel

import com.evtetec.log.Log
import com.evtetec.log.Logger

internal class InfoLogger : Logger {

    override fun log(message: String) {
        Log.info(message)
    }

    override fun log(throwable: Throwable) {
        Log.info(throwable)
    }

    override fun log(throwable: Throwable, message: String) {
        Log.info(throwable, message)
    }
}
