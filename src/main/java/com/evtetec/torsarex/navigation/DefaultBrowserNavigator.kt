/*
 * Opens a URL with an ACTION_VIEW intent built from the arguments' url string, leaving the system
 * to pick the app that handles it.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.BrowserNavigator

class DefaultBrowserNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.Browser>(
    activity,
    { Intent(Intent.ACTION_VIEW, Uri.parse(it.url)) }
), BrowserNavigator
