package com.evtetec.mvi

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * Event describing an unhandled exception thrown in a ViewModel.
 */
data class ViewModelUnhandledExceptionEvent(
    val className: String,
    override val throwable: Throwable
) : TelxFatalErrorEvent {
    /**
     * Built on each read, for example "Unhandled exception in ViewModel: HomeViewModel".
     */
    override val description: String
        get() = "Unhandled exception in ViewModel: $className"
}
