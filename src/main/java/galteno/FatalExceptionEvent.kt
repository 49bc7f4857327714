package galteno

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * A fatal exception event
 *
 * @constructor to create the event
 *
 * @param message to use when logging the description
 * @param throwable to use when logging the description
 */
data class FatalExceptionEvent(private val message: String, override val throwable: Throwable) : TelxFatalErrorEvent {
    /**
     * description is never null here, since message is a non-null String.
     */
    override val description: String
        get() = message
}
