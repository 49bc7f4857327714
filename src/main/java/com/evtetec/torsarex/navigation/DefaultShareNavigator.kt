/*
 * Launches sharing, with Intent creation handed to the ShareArgumentsMapper object.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ShareNavigator

class DefaultShareNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.Share>(
    activity,
    ShareArgumentsMapper
), ShareNavigator
