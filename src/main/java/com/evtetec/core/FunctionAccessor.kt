/*
 * Implements Accessor by calling the two stored lambdas: get passes the receiver to the getter,
 * and set passes the receiver and new value to the setter and returns its result.
 */
package com.evtetec.core

internal class FunctionAccessor<Receiver : Any, Value : Any>(
        private val privateValue: (Receiver) -> Value,
        private val privateWithValue: (Receiver, Value) -> Receiver
) : Accessor<Receiver, Value> {
    override fun Receiver.get(): Value {
        return privateValue(this)
    }

    override fun Receiver.set(value: Value): Receiver {
        return privateWithValue(this, value)
    }

}
