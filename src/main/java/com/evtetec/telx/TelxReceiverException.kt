package com.evtetec.telx

/**
 * Raised when an action queued for a receiver fails; it is handed to the queue's exception
 * handler.
 */
class TelxReceiverException(message: String, cause: Throwable) : Exception(message, cause)
