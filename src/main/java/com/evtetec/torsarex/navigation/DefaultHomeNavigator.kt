/*
 * Opens the home screen through HomeIntentFactory with the arguments' start location, while the
 * base navigator does the launching.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.activity.home.HomeIntentFactory
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.HomeNavigator

class DefaultHomeNavigator(
    activity: Activity
) : BaseActivityNavigator<ActivityArguments.Home>(
    activity,
    { HomeIntentFactory.newIntent(activity, it.startLocation) }
), HomeNavigator
