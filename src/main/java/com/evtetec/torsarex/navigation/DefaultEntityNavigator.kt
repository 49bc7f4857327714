package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import searchentity.createEntityIntent
import com.evtetec.navigation.EntityNavigator

/**
 * The implementation of the EntityNavigator interface. The entity arguments are packaged into an
 * Intent for the given activity.
 */
internal class DefaultEntityNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.Entity2>(
    activity,
    {
        /**
         * Each navigation builds a new intent from the argument's id and topic flag.
         */
        createEntityIntent(activity, it.id, it.isTopic)
    }
), EntityNavigator
