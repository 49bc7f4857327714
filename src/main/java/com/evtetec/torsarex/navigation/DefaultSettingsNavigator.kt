/*
 * Opens settings through SettingsIntentFactory; the Settings arguments are ignored, so every
 * launch builds the same Intent.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import settings.SettingsIntentFactory
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SettingsNavigator

class DefaultSettingsNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.Settings>(
    activity,
    { SettingsIntentFactory.newIntent(activity) }
), SettingsNavigator
