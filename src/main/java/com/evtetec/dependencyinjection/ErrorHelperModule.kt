/*
 * Builds a ShareHelper from the activity helper, string resources, an AnalyticsTracker and the
 * SendingCourier. Because it needs an ActivityHelper, it depends on the activity-level providers.
 */
package com.evtetec.dependencyinjection

import analytics.AnalyticsTracker
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import app.android.StringResources

class ErrorHelperModule() {
    fun provideErrorHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        sharedApplicationData: AnalyticsTracker,
        courier: SendingCourier
    ): ShareHelper {
        return ShareHelper(activityHelper, stringHelper, sharedApplicationData, courier)
    }
}
