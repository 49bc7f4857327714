/*
 * Holds an optional subscription id, purchase token and package name, with the token mapped to the
 * JSON key "receipt".
 */
package com.torsarex.api.model.user

import com.squareup.moshi.Json

data class VerifySubscriptionBody(
    var subscriptionId : String? = null,
    @field:Json(name = "receipt")
    var purchaseToken : String? = null,
    var packageName: String? = null
)
