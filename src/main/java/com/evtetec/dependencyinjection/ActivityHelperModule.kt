/*
 * Creates activity-level helpers, each a new instance built from the given Activity, so every call
 * returns a separate object. DialogHelper also needs an ActivityHelper, which
 * provideActivityHelper supplies, and StringResources, which ApplicationHelperModule supplies, so
 * both must be available before it can be built.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import app.android.StringResources
import app.android.ThemedColorResolver
import app.android.ThemedDrawableResolver

/**
 * Provides activity specific helpers such as dialog and resource helpers.
 */
class ActivityHelperModule() {
    fun provideDialogHelper(
        activity: Activity,
        activityHelper: ActivityHelper,
        stringHelper: StringResources
    ): DialogHelper {
        return DialogHelper(activity, activityHelper, stringHelper)
    }

    fun provideActivityHelper(activity: Activity): ActivityHelper {
        return ActivityHelper(activity)
    }

    fun provideActivityStringResolver(activity: Activity): ThemedColorResolver {
        return ThemedColorResolver(activity)
    }

    fun provideActivityResourceHelper(activity: Activity): ThemedDrawableResolver {
        return ThemedDrawableResolver(activity)
    }
}
