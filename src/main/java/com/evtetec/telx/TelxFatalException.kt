package com.evtetec.telx

/**
 * A fatal exception raised when a receiver throws while consuming a ReceiverExceptionEvent.  It is handed to the
 * TelxFatalExceptionHandler receivers.
 */
data class TelxFatalException(override val message: String, override val cause: Throwable) :
    Throwable(message, cause)
