/*
 * Opens the SyteTo screen; its arguments are not used, so the Intent depends only on the activity.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.libissuearchive.view.newIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SyteToNavigator

class DefaultSyteToNavigator(
    activity: Activity
) : BaseActivityNavigator<ActivityArguments.SyteTo>(
    activity,
    { newIntent(activity) }
), SyteToNavigator
