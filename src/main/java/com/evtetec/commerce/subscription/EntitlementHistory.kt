/*
 * Immutable record of one entitlement: four strings plus an introductory-offer flag, mapped to
 * JSON by Moshi.
 */
package com.evtetec.commerce.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntitlementHistory(
        val expires: String,
        val code: String,
        val issuer: String,
        val sku: String,
        val isIntroductoryOffer: Boolean
)
