package com.evtetec.mvi.view

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * Equality includes the throwable, so only the same exception makes events equal.
 */
data class ViewUnhandledExceptionEvent(
    private val className: String,
    private val throwable: Throwable
) : TelxFatalErrorEvent {
    override fun getDescription() = "Unhandled exception in View: $className"
    override fun getThrowable() = throwable
}
