/*
 * Entitlement record parsed from JSON; both isAvailable and isPaid are derived from the integer
 * paymentState, which is read from the payment_state key.
 */
package com.evtetec.entitlement.dtci

import com.evtetec.model.core.DateBound
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import domain.entitlement.Entitlement2

@JsonClass(generateAdapter = true)
data class DtciEntitlement(
    val expires: DateBound,
    val code: String,
    val issuer: String,
    @Json(name = "payment_state") val paymentState: Int,
) : Entitlement2(code) {
    val isPaid: Boolean
        get() = paymentState.isHold()

    override fun isAvailable(): Boolean =
        paymentState.isActive()
}
