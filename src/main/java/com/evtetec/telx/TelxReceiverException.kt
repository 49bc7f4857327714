package com.evtetec.telx

/**
 * Raised when an action queued for a receiver, or the receiver's action queue itself, fails. It is
 * handed to the queue's exception handler.
 */
data class TelxReceiverException(override val message: String, override val cause: Throwable) :
    Exception(message, cause)
