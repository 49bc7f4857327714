package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import entityintent.EntityIntentFactory
import navigator.EntityNavigator

/**
 * The implementation of the EntityNavigator interface. The entity arguments are packaged into an
 * Intent for the given activity.
 */
internal class DefaultEntityNavigator(activity: Activity) : IntentNavigator<ActivityArguments.Entity>(
    activity,
    {
        /**
         * Each navigation builds a new intent from the argument's entity DNS and subfeed id.
         */
        EntityIntentFactory.create(activity, it.entityDNS, it.subfeedId)
    }
), EntityNavigator
