/*
 * Holds three app setting flags; only isWatchPromotionEnabled is non-nullable.
 */
package com.torsarex.api.model.application

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSettingsResponse(
    val isInAppSubscriptionEnabled: Boolean?,
    val isWatchPromotionEnabled: Boolean,
    val isInAppPurchasingEnabled: Boolean?)
