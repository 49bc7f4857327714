package galteno

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * A fatal exception event raised in a receiver
 *
 * @constructor to create the event
 *
 * @param message to use when logging the description
 * @param throwable to use when logging the description
 */
data class ReceiverExceptionEvent(private val message: String, override val throwable: Throwable) : TelxFatalErrorEvent {
    /**
     * Narrows description to non-null, because the constructor requires a message.
     */
    override val description: String
        get() = message
}
