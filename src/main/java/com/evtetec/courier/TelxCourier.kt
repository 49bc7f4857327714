/*
 * Always-enabled courier that lets the context chain handle each event through dispatchEvent
 * first, then posts the same event and chain to telx.
 */
package com.evtetec.courier

import com.evtetec.telx.Telx
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

class TelxCourier(
        private val telx: Telx
) : Courier() {

    override val isEnabled: Boolean
        get() = true

    override fun dispatch(event: TelxEvent, contextChain: TelxContextChain) {
        contextChain.dispatchEvent(event)
        telx.post(event, contextChain)
    }
}
