/*
 * Holds one receiver instance per exact runtime class, in a map that keeps insertion order, so
 * getReceivers returns receivers in the order they were added. Adding a second instance of the
 * same class throws and leaves the first in place.
 */
package com.evtetec.telx

class ReceiverRegistry {

    private val receivers = linkedMapOf<Class<out TelxReceiver>, TelxReceiver>()

    fun addReceiver(receiver: TelxReceiver) {
        val c = receiver.javaClass
        if (receivers.containsKey(c)) {
            throw IllegalArgumentException("Receiver type $c has already been added.")
        }
        receivers[c] = receiver
    }

    fun addReceivers(receivers: Collection<TelxReceiver>) {
        receivers.forEach {
            addReceiver(it)
        }
    }

    fun getReceiver(clazz: Class<out TelxReceiver>): TelxReceiver? = receivers[clazz]

    fun getReceivers(): Collection<TelxReceiver> = receivers.values
}
