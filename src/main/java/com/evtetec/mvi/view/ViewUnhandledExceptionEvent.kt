/*
 * Fatal-error event that carries a throwable; its description includes the given className.
 */
package com.evtetec.mvi.view

import com.evtetec.telx.TelxFatalErrorEvent

data class ViewUnhandledExceptionEvent(
    private val className: String,
    override val throwable: Throwable
) : TelxFatalErrorEvent {
    override val description get() = "Unhandled exception in View: $className"
}
