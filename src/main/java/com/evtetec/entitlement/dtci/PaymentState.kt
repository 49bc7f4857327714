/*
 * Payment states, each carrying a fixed integer code; HOLD uses -1.
 */
package com.evtetec.entitlement.dtci

enum class PaymentState(val state: Int) {
    HOLD(-1),
    ACTIVE(1),
    CANCELLED(2),
    GRACE_PERIOD(3)
}
