/*
 * Base for couriers that pass events on to a wrapped courier and mirror its enabled state.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * The delegating courier forwards events to a parent courier.
 */
sealed class DelegatingCourier protected constructor(
        private val delegate: Courier
) : Courier() {

    init {
        // Throws IllegalArgumentException when the delegate is disabled, so every delegating
        // courier wraps an enabled one.
        require(isEnabled)
    }

    final override val isEnabled: Boolean
        get() = delegate.isEnabled

    protected fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        delegate.dispatch(event, contextChain)
    }
}
