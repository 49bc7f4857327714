package com.evtetec.cuento.entity.layout.viewmodel

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer so it can be passed where an Consumer is expected. accept only forwards
 * to it.
 */
private class FunctionConsumer<T>(private val function: Function1<T, Unit>) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
