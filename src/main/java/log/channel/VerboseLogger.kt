/*
 * Forwards each logging call to the matching verbose-level Log method, passing message and
 * throwable through unchanged.
 */
package log.channel

import com.evtetec.log.Log
import com.evtetec.log.Logger

internal class VerboseLogger : Logger {

    override fun log(message: String) {
        Log.verbose(message)
    }

    override fun log(throwable: Throwable) {
        Log.verbose(throwable)
    }

    override fun log(throwable: Throwable, message: String) {
        Log.verbose(throwable, message)
    }
}
