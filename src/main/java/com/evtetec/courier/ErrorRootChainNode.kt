/*
 * Singleton courier that reports itself enabled yet throws IllegalStateException whenever dispatch
 * is called; NoOpCourier passes it to SendingCourier.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

internal data object ErrorRootChainNode : Courier() {

    override val isEnabled: Boolean
        get() = true

    override fun dispatch(event: TelxEvent, contextChain: TelxContextChain) {
        throw IllegalStateException("This should not be called")
    }

    override fun toString(): String = "ErrorRootChainNode"
}
