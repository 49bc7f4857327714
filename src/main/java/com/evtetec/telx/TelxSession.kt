package com.evtetec.telx

/**
 * An interface which represents a TELx feature session. TelxSessions accept [TelxEvents][TelxEvent]
 * as input.
 */
interface TelxSession {
    /**
     * Handles an event together with its [TelxContextChain].
     */
    fun handleEvent(event: TelxEvent, chain: TelxContextChain)

    /**
     * This method is called when the session should be torn down and cleared.
     */
    fun destroy()
}
