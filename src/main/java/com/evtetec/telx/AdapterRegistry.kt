/*
 * Keeps, per exact event class, a set of bindings that each route that event to one receiver
 * class. Both single-adapter entry points end in the explicit-type addAdapter, which creates the
 * set the first time an event class is added and otherwise refuses a second binding for the same
 * receiver class. Callers read the sets back through getBindings.
 */
package com.evtetec.telx

class AdapterRegistry {

    private val adapters =
        mutableMapOf<Class<out TelxEvent>, MutableSet<ReceiverBinding<*, *>>>()

    fun <E : TelxEvent, R : TelxReceiver> addAdapter(adapter: TelxAdapter<E, R>): AdapterRegistry {
        return addAdapter(adapter.eventType, adapter.receiverType, adapter.processor)
    }

    fun <E : TelxEvent, R : TelxReceiver> addAdapter(
        eventType: Class<E>,
        receiverType: Class<R>,
        adapter: (event: E, contextChain: TelxContextChain, receiver: R) -> Unit
    ): AdapterRegistry {

        val typeSetForEvent = adapters[eventType]
        if (typeSetForEvent == null)
            adapters[eventType] = mutableSetOf(ReceiverBinding(eventType, receiverType, adapter))
        else {
            // ReceiverBinding has no value equality, so the set alone would not catch this
            // duplicate; it is caught here by comparing receiver classes.
            if (typeSetForEvent.any { it.getReceiverType() == receiverType })
                throw IllegalArgumentException("Adapter already exists.  Event type: $eventType Receiver type: $receiverType")

            typeSetForEvent.add(ReceiverBinding(eventType, receiverType, adapter))
        }

        return this
    }

    fun addAdapters(adapters: Collection<TelxAdapter<*, *>>) {
        adapters.forEach {
            @Suppress("UNCHECKED_CAST")
            addAdapter(it)
        }
    }

    fun getBindings(clazz: Class<out TelxEvent>): Set<ReceiverBinding<*, *>>? = adapters[clazz]
}
