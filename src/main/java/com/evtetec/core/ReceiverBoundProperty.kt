/*
 * Binds one stored receiver to an accessor, so value() and withValue() run the accessor's get and
 * set extensions on that receiver.
 */
package com.evtetec.core

internal class ReceiverBoundProperty<Receiver : Any, Value : Any>(
        private val receiver: Receiver,
        private val accessor: Accessor<Receiver, Value>
) : BoundProperty<Receiver, Value>, Accessor<Receiver, Value> by accessor {
    override fun withValue(value: Value) = receiver.set(value)
    override fun value() = receiver.get()
}
