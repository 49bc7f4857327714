/*
 * Launches the FennoDex screen by building its Intent from the arguments' id, while the base
 * navigator does the launching.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.fennodex.createIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FennoDexNavigator

class DefaultFennoDexNavigator(
    activity: Activity
) : BaseActivityNavigator<ActivityArguments.FennoDex>(
    activity,
    { createIntent(activity, it.id) }
), FennoDexNavigator
