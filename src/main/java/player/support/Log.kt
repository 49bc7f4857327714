package player.support

import android.util.Log

/**
 * Debug level logging hook; messages are discarded.
 *
 * @param tag Tag descriptor to denote a class or event sequence.
 * @param message Any possible content, with the format there for you to know who produced the log.
 */
inline fun logDebug(tag:String, message:String) {
}

/**
 * Error level logging.
 *
 * @param tag Tag descriptor to denote a class or event sequence.
 * @param message Any possible content, with the format there for you to know who produced the log.
 * @param exception Exception to include with error message.
 */
inline fun logError(tag:String, message:String, exception:Throwable?=null) {
    // Without an exception the two-argument form is used. With one, Log.e also writes the stack
    // trace.
    if(exception == null) {
        Log.e(tag, message)
    } else {
        Log.e(tag, message, exception)
    }
}
