package com.evtetec.commerce.subscription

import com.squareup.moshi.JsonClass

/**
 * The user's entitlements, past and current, as the subscription history endpoint lists them.
 */
@JsonClass(generateAdapter = true)
data class EntitlementsHistoryResponse(
        val entitlements: List<EntitlementHistory>
)
