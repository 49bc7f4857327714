/*
 * Keeps context values as an immutable linked list, iterated newest first, beside a mutable set of
 * event callbacks; dispatchEvent passes each event and this chain to every registered callback.
 */
package com.evtetec.telx

/**
 * A chain of context values, iterated from the most recently appended value back to the first one.
 */
data class TelxContextChain(
    private val head: TelxContextChainLink,
    private val sessionUpdateFunctions: MutableSet<(TelxEvent, TelxContextChain) -> Unit> = mutableSetOf()
) : Iterable<Any> {

    constructor(value: Any) : this(TelxContextChainLink(value))

    /** @suppress */
    fun addSessionUpdateFunction(consumer: (TelxEvent, TelxContextChain) -> Unit) {
        this.sessionUpdateFunctions.add(consumer)
    }

    override fun iterator() = object : Iterator<Any> {
        var current: TelxContextChainLink? = head
        override fun hasNext() = current != null
        override fun next() = current?.let {
            current = it.previous
            it.value
        } ?: throw NoSuchElementException()
    }

    /** @suppress */
    fun dispatchEvent(event: TelxEvent) {
        sessionUpdateFunctions.forEach { it.invoke(event, this) }
    }

    /**
     * copy passes along the same callback set, so a callback added through either chain is seen by
     * both, while the old chain's values stay unchanged.
     */
    fun append(value: Any) = this.copy(head = TelxContextChainLink(value, head))
}
