/*
 * Root of the courier hierarchy: each courier reports whether it is enabled and dispatches an
 * event with a context chain.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

sealed class Courier {
    abstract val isEnabled: Boolean

    abstract fun dispatch(event: TelxEvent, contextChain: TelxContextChain)
}
