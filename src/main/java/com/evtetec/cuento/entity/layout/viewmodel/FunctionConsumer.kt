package com.evtetec.cuento.entity.layout.viewmodel

import ns.e_2

/**
 * Adapts a Kotlin lambda to e_2 so it can be passed where an e_2 is expected. accept only forwards
 * to it.
 */
private class FunctionConsumer<T>(private val function: Function1<T, Unit>) : e_2<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
