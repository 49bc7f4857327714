package com.evtetec.courier

import com.evtetec.telx.TelxEvent

/**
 * A courier that can also send events without a context chain.
 */
sealed class SendingCourier : DelegatingCourier {

    protected constructor(parent: Courier) : super(parent)

    /**
     * send dispatches an event with no caller-supplied context chain.
     */
    abstract fun send(event: TelxEvent)
}
