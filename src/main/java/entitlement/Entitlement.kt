/*
 * Holds one entitlement's code, issuer, expiry bound and integer payment state.
 */
package entitlement

import com.evtetec.model.core.DateBound

data class Entitlement(
    val code: String,
    val issuer: String,
    val expires: DateBound,
    val paymentState: Int)
