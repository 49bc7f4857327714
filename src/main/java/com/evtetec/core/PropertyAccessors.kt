/*
 * Builds an Accessor from getter and setter lambdas, and the infix bindTo fixes one receiver to an
 * accessor as a BoundProperty.
 */
package com.evtetec.core

fun <Receiver : Any, Value : Any> accessorOf(
        value: (Receiver) -> Value,
        withValue: (Receiver, Value) -> Receiver
): Accessor<Receiver, Value> = FunctionAccessor(value, withValue)

infix fun <Receiver : Any, Value : Any> Receiver.bindTo(accessor: Accessor<Receiver, Value>): BoundProperty<Receiver, Value> =
        ReceiverBoundProperty(this, accessor)
