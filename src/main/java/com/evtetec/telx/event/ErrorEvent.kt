package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

/**
 * A non-fatal error a screen's processor reports to the courier; the description is the
 * throwable's message.
 */
data class ErrorEvent(override val throwable: Throwable) : TelxErrorEvent {
    override val description: String?
        get() = throwable.message
}
