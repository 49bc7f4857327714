/*
 * Converts an app settings API response into an immutable model, keeping the subscription flag
 * nullable but forcing the purchasing flag to a definite value.
 */
package com.torsarex.model.application

import com.torsarex.api.model.application.AppSettingsResponse
import com.torsarex.model.ModelMapper

data class AppSettingsModel(
        val isInAppSubscriptionEnabled: Boolean?,
        val isWatchPromotionEnabled: Boolean,
        val isInAppPurchasingEnabled: Boolean) {

    companion object : ModelMapper<AppSettingsModel, AppSettingsResponse> {

        override fun map(from: AppSettingsResponse): AppSettingsModel {
            // A missing purchasing flag becomes true, so purchasing stays enabled unless the
            // response explicitly says false.
            return AppSettingsModel(from.isInAppSubscriptionEnabled, from.isWatchPromotionEnabled,
                                    from.isInAppPurchasingEnabled ?: true)
        }
    }
}
