/*
 * Sends each deep link through the bootstrap intent. The rule passes the activity and the
 * arguments' deepLink to createBootstrapIntent, and BaseActivityNavigator gets the result.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import bootstrap.createBootstrapIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.DeepLinkNavigator

class DefaultDeepLinkNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.DeepLink>(
    activity = activity,
    rule = { createBootstrapIntent(activity, it.deepLink) }
), DeepLinkNavigator
