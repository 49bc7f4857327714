/*
 * Pairs each message operation with the one-character code used in JSON.
 */
package com.evtetec.fastcast.messages

enum class Operation(val code: String) {
    HEARTBEAT("B"),
    CONNECT("C"),
    CHECKPOINT("H"),
    NEW_CHECKPOINT_CREATED("I"),
    REPLAY("R"),
    PUSH("P"),
    SUBSCRIBE("S"),
    UNSUBSCRIBE("U"),
    UNKNOWN("?")
}
