package com.evtetec.telx

/**
 * TelxError Events relate to errors from the system.
 *
 * @property description A description of what went wrong.
 * @property throwable An underlying throwable.
 */
interface TelxErrorEvent : TelxEvent {
    val description: String?
    /**
     * Null when the error carries only a description.
     */
    val throwable: Throwable?
}
