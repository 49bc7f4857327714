/*
 * Bundles an event class, a receiver class and a handler for AdapterRegistry.addAdapter.
 */
package com.evtetec.telx

data class TelxAdapter<E : TelxEvent, R : TelxReceiver>(
    val eventType: Class<E>,
    val receiverType: Class<R>,
    val processor: (event: E, contextChain: TelxContextChain, receiver: R) -> Unit
)
