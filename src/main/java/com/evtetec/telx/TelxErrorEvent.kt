package com.evtetec.telx

/**
 * TelxError Events relate to errors from the system.
 *
 * @property description A description of what went wrong.
 * @property throwable An underlying throwable.
 */
interface TelxErrorEvent : TelxEvent {
    val description: String
    /**
     * Non-null, so every error event must supply a throwable.
     */
    val throwable: Throwable
}
