package com.evtetec.telx

/**
 * Denotes this error event as a fatal error.
 */
interface TelxFatalErrorEvent : TelxErrorEvent
