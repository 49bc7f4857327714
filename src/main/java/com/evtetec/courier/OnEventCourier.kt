package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * The on-event courier allows access to an event dispatched during a chain execution.
 */
sealed class OnEventCourier protected constructor(
        parent: Courier,
        protected val onEvent: (TelxEvent, TelxContextChain) -> Unit
) : DelegatingCourier(parent) {

    class ChainingCourier(parent: Courier, onEvent: (TelxEvent, TelxContextChain) -> Unit)
    : OnEventCourier(parent, onEvent) {
        override fun dispatch(event: TelxEvent, contextChain: TelxContextChain) {
            // onEvent is registered on the chain before forwarding, so it is already attached when
            // the delegate processes the chain.
            contextChain.addSessionUpdateFunction(onEvent)
            forward(event, contextChain)
        }
    }
}
