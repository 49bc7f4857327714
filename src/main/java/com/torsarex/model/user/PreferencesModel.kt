package com.torsarex.model.user

import com.torsarex.api.model.user.PreferencesResponse
import com.torsarex.model.ModelMapper

/**
 * The preferences stored for the signed-in user.
 */
data class PreferencesModel(val articleTextSize: Int,
                            val categories: List<String>,
                            val notificationEnabled: Boolean) {
    companion object : ModelMapper<PreferencesModel, PreferencesResponse> {
        override fun map(from: PreferencesResponse) =
                PreferencesModel(from.articleTextSize, from.categories ?: emptyList(), from.isNotificationEnabled)
    }
}
