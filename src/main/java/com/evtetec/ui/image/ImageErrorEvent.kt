package com.evtetec.ui.image

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * Sent when an image failed to load; the throwable says why.
 */
data class ImageErrorEvent(
    override val throwable: Throwable
) : TelxFatalErrorEvent {
    override val description: String?
        get() = throwable.message
}
