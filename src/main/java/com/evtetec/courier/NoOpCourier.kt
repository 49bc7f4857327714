/*
 * Singleton courier whose dispatch and send both return Unit at once, so neither forwards anything
 * to ErrorRootChainNode.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

data object NoOpCourier : SendingCourier(ErrorRootChainNode) {

    override fun dispatch(event: TelxEvent, contextChain: TelxContextChain) = Unit

    override fun send(event: TelxEvent) = Unit

    override fun toString(): String = "NoOpCourier"
}
