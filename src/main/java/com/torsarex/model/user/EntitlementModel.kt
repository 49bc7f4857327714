package com.torsarex.model.user

/**
 * One entitlement: a product or content identifier the user may use.
 */
data class EntitlementModel(val identifier: String)
