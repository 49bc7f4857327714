/*
 * Tracks one signpost through a one-way lifecycle of initialized, then open, then closed, and
 * keeps its latest event id and a concurrent map of attributes. open, recordEvent and close each
 * return the same instance, so calls chain. Each acts only when the current state allows it and is
 * otherwise ignored without error. Closing writes a Result entry, plus a message for Failed or
 * Cancelled, before the state becomes CLOSED.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap
import signpost.SignpostEventId
import signpost.SignpostId

class Signpost(
    val signpostId: SignpostId,
    private var signpostEventId: SignpostEventId = SignpostEventId("initialized"),
    private val customAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
) {

    /**
     * Returns the same map that was passed in or created by default, so attributes added through
     * it appear in what close later reports.
     */
    val attributes: ConcurrentHashMap<String, Any> get() = customAttributes

    /**
     * Transitions move forward one step only: INITIALIZED goes to OPEN, OPEN goes to CLOSED, and
     * CLOSED accepts nothing.
     */
    enum class State {
        INITIALIZED {
            override fun canTransitionTo(nextState: State): Boolean {
                return nextState == OPEN
            }
        },
        OPEN {
            override fun canTransitionTo(nextState: State): Boolean {
                return nextState == CLOSED
            }
        },
        CLOSED {
            override fun canTransitionTo(nextState: State): Boolean {
                return false
            }
        };

        abstract fun canTransitionTo(nextState: State): Boolean
    }

    private var state: State = State.INITIALIZED

    private fun transitionTo(nextState: State) {
        if (state.canTransitionTo(nextState)) {
            state = nextState
        }
    }

    fun open(): Signpost {
        if (state.canTransitionTo(State.OPEN)) {
            transitionTo(State.OPEN)
            signpostEventId = SignpostEventId("begin")
        }
        return this
    }

    /**
     * Events are recorded only while OPEN, so the call does nothing before open or after close.
     * Severity defaults to ASSERT and is stored as its toString under the severity key, replacing
     * any earlier value.
     */
    fun recordEvent(eventId: SignpostEventId, severity: Severity = Severity.ASSERT): Signpost {
        if (state == State.OPEN) {
            signpostEventId = eventId
            customAttributes["severity"] = severity.toString()
        }
        return this
    }

    sealed class Result2 {
        object Success : Result2()
        class Failed(val error: String) : Result2()
        object Unexpected : Result2()
        class Cancelled(val message: String) : Result2()
    }

    fun close(result: Result2): Signpost {
        if (state.canTransitionTo(State.CLOSED)) {
            signpostEventId = SignpostEventId("end")
            customAttributes.apply {
                put(
                    "Result",
                    when (result) {
                        is Result2.Success -> "Success"
                        is Result2.Failed -> {
                            put("message", result.error)
                            "Failed"
                        }

                        is Result2.Unexpected -> "Unexpected"
                        is Result2.Cancelled -> {
                            put("message", result.message)
                            "Cancelled"
                        }
                    }
                )
            }
            transitionTo(State.CLOSED)
        }
        return this
    }
}
