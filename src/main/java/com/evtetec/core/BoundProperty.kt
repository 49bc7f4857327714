/*
 * Reads one value of a fixed receiver, or returns that receiver given a new value.
 */
package com.evtetec.core

interface BoundProperty<Receiver, Value> {
    fun withValue(value: Value): Receiver
    fun value(): Value
}
