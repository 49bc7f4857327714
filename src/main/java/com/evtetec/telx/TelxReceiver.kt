package com.evtetec.telx

/**
 * This interface denotes an object as being a TELx receiver.
 */
interface TelxReceiver
