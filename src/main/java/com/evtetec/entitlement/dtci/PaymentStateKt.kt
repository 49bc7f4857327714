/*
 * Compares Int payment codes with PaymentState values; holdToState maps hold to 0, otherwise 1.
 */
package com.evtetec.entitlement.dtci

fun Int.isActive(): Boolean = this >= PaymentState.ACTIVE.state

fun Int.isHold(): Boolean = this == PaymentState.HOLD.state

fun holdToState(onHold: Boolean): Int =
    when (onHold) {
        true -> 0
        false -> 1
    }
