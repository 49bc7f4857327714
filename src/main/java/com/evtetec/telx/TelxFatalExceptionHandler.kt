package com.evtetec.telx

/**
 * Handler for [TelxFatalException]s.
 *
 * It is up to the application to elect precisely how to handle the exception.
 */
interface TelxFatalExceptionHandler {
    /**
     * Handle a caught [TelxFatalException] in any way that is appropriate for a given application.
     */
    fun onFatalException(exception: TelxFatalException)
}
