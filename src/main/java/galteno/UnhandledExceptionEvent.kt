package galteno

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * A fatal exception event for an unhandled exception
 *
 * @constructor to create the event
 *
 * @param message to use when logging the description
 * @param throwable to use when logging the description
 */
data class UnhandledExceptionEvent(private val message: String, override val throwable: Throwable) : TelxFatalErrorEvent {
    /**
     * Narrows description to a non-null String taken directly from message.
     */
    override val description: String
        get() = message
}
