/*
 * Launches the paywall gateway, passing the arguments' request code and deep link into
 * createPaywallIntent.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallGatewayNavigator
import paywall2.createPaywallIntent

class DefaultPaywallGatewayNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.PaywallGateway>(
    activity,
    { createPaywallIntent(activity, it.requestCode, it.deepLink) }
), PaywallGatewayNavigator
