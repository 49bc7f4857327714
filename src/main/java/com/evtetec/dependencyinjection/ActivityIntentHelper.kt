package com.evtetec.dependencyinjection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * A helper class to more safely obtain intent objects
 */
class ActivityIntentHelper() {

    /**
     * Returns the intent assigned to the activity or a new one if one doesn't exist.
     */
    fun getActivityIntent(activity: Activity): Intent {
        // Activity.intent can be null. The replacement Intent is empty and not set on the
        // activity.
        return activity.intent ?: Intent()
    }

    /**
     * Returns the extras bundle assigned to the passed in intent or an empty bundle if none exists.
     */
    fun getIntentExtras(intent: Intent): Bundle {
        // The fallback Bundle is detached, so writing to it does not change the intent.
        return intent.extras ?: Bundle()
    }
}
