/*
 * Opens the system accessibility settings screen. The rule ignores its Dismiss arguments and
 * always builds an ACTION_ACCESSIBILITY_SETTINGS intent for BaseActivityNavigator.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.evtetec.navigation.AccessibilitySettingsNavigator
import com.evtetec.navigation.ActivityArguments

class DefaultAccessibilitySettingsNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.Dismiss>(
    activity,
    { Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS) }
), AccessibilitySettingsNavigator
