/*
 * Lets callers read a Value from a Receiver and get back a Receiver holding a new Value.
 */
package com.evtetec.core

interface Accessor<Receiver, Value> {
    fun Receiver.get(): Value

    fun Receiver.set(value: Value): Receiver
}
