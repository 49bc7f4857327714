package com.evtetec.cuento.entity.layout.viewmodel

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin lambda to Function. apply returns the lambda's result unchanged.
 */
private class FunctionMapper<T : Any, R : Any>(private val function: Function1<T, R>) : Function<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
