package com.evtetec.cuento.entity.layout.viewmodel

import ns.k_2

/**
 * Adapts a Kotlin lambda to k_2. apply returns the lambda's result unchanged.
 */
private class FunctionMapper<T, R>(private val function: Function1<T, R>) : k_2<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
