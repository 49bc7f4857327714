/*
 * Holds one queued telemetry event with its optional context chain and a reducer taking R, and
 * defines equality over exactly those three values.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import java.util.UUID

internal class CourierQueueEntry<R>(
        val telxEvent: TelxEvent,
        val telxContextChain: TelxContextChain?,
        curriedReducer: (R) -> Any
) {
    val curriedReducer: (R) -> Any = curriedReducer
    /**
     * Neither entryId nor enqueuedAt takes part in equals, hashCode or toString, so entries built
     * from the same event, chain and reducer compare equal.
     */
    private val entryId = UUID.randomUUID().toString()
    private val enqueuedAt = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourierQueueEntry<*>) return false

        if (telxEvent != other.telxEvent) return false
        if (telxContextChain != other.telxContextChain) return false
        if (curriedReducer != other.curriedReducer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = telxEvent.hashCode()
        // A null chain contributes 0, matching equals, which treats two null chains as equal.
        result = 31 * result + (telxContextChain?.hashCode() ?: 0)
        result = 31 * result + curriedReducer.hashCode()
        return result
    }

    override fun toString(): String =
            "CourierQueueEntry(telxEvent=$telxEvent, telxContextChain=$telxContextChain, curriedReducer=$curriedReducer)"
}
