/*
 * Adapts a Kotlin function that returns Unit to an RxJava Consumer by forwarding each value to it.
 */
package com.evtetec.prinotia.viewmodel

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(value: T) {
        return function(value)
    }
}
