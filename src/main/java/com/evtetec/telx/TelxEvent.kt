package com.evtetec.telx

/**
 * Interface denoting an object as being a TELx event.
 *
 * The [handleEvent][TelxSession.handleEvent] function of [TelxSession] receives instances of classes which
 * implement this interface as input.
 */
interface TelxEvent
