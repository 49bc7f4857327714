package com.torsarex.util

import android.content.Context
import com.torsarex.app.AppPreferences
import com.torsarex.model.user.AuthorizationModel
import com.segment.analytics.Analytics

class SetupUtil {

    companion object {

        private const val SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY"

        /**
         * Stores what an authorization gives: the token every API call carries, the video token and
         * whether a subscription gives the access.
         */
        fun setupAppPreferences(auth: AuthorizationModel, appPreferences: AppPreferences) {
            auth.authToken?.let { appPreferences.authToken = if (it.startsWith("Bearer ")) it else "Bearer $it" }
            appPreferences.garlavoToken = auth.garlavoToken ?: ""
            appPreferences.isSubscriptionLogin = auth.isSubscribed
        }

        fun setupSegmentAnalytics(context: Context): Analytics =
                Analytics.Builder(context.applicationContext, SEGMENT_WRITE_KEY).build()
    }
}
