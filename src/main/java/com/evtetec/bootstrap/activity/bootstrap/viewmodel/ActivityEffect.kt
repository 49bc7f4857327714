/*
 * Declares the one-off effect that hands the view a navigation function to run on an Activity.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.mvi.SideEffect

sealed class ActivityEffect : SideEffect {
    data class StartActivity(val activityNavigation: (Activity) -> Unit) : ActivityEffect()
}
