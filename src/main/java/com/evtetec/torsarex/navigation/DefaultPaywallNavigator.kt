/*
 * Opens the paywall container, converting the arguments with toContainer from
 * PaywallContainerMapper before building the Intent on the activity.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.commerce.container.createIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator

class DefaultPaywallNavigator(
    private val activity: Activity
) : BaseActivityNavigator<ActivityArguments.Paywall>(
    activity,
    { activity.createIntent(it.toContainer()) }
), PaywallActivityNavigator
