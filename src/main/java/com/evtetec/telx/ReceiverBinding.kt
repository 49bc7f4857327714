/*
 * Pairs one event class and one receiver class with a typed handler. dispatch runs the handler
 * only on exact runtime class matches, so subclasses are skipped and the casts cannot fail.
 */
package com.evtetec.telx

class ReceiverBinding<E : TelxEvent, R : TelxReceiver>(
    private val eventType: Class<E>,
    private val receiverType: Class<R>,
    private val consume: (event: E, contextChain: TelxContextChain, receiver: R) -> Unit
) {
    fun dispatch(event: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver) {
        if (eventType == event.javaClass && receiverType == receiver.javaClass)
            consume.invoke(
                eventType.cast(event),
                contextChain,
                receiverType.cast(receiver)
            )
    }

    fun getReceiverType(): Class<R> = receiverType
}
