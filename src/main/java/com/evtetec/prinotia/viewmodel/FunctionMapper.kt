/*
 * Wraps a Kotlin function as an RxJava Function and forwards each value to it.
 */
package com.evtetec.prinotia.viewmodel

import io.reactivex.functions.Function

internal class FunctionMapper<T, R>(private val function: (T) -> R?) : Function<T, R?> {
    override fun apply(value: T & Any): R? = function(value)
}
