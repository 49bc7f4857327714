/*
 * A TelxEvent carrying one OneIdType, whose only constant is MANAGE_ACCOUNT.
 */
package com.evtetec.commerce.container.telemetry

import com.evtetec.telx.TelxEvent

data class OneIdTelxEvent(private val type: OneIdType) : TelxEvent {

    enum class OneIdType {
        MANAGE_ACCOUNT
    }
}
