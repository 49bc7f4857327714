@file:JvmName("TelxSessionExtensionsKt")

package com.evtetec.telx

import com.evtetec.courier.Courier
import com.evtetec.courier.OnEventCourier

/**
 * Wraps [parent] in a chain of [Courier]s, each of which also hands its events to one of these sessions.
 */
fun Set<TelxSession>.addSessionCouriers(parent: Courier): Courier =
    this.fold(parent) { accumulator, consumer ->
        OnEventCourier.ChainingCourier(accumulator) { event, chain ->
            consumer.handleEvent(event, chain)
        }
    }

/**
 * Destroys every session in this set.
 */
fun Set<TelxSession>.destroyAll() {
    // The sessions are destroyed in the set's iteration order.
    this.forEach {
        it.destroy()
    }
}
