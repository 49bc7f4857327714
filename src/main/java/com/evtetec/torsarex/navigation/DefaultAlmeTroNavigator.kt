package com.evtetec.torsarex.navigation

import android.app.Activity
import app.content2.ComposeFeatureFlags
import com.evtetec.libmagazinedetails.newIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AlmeTroNavigator
import magazine.createAlmeTroIntent

class DefaultAlmeTroNavigator(activity: Activity, composeSettingsPreferenceRepository: ComposeFeatureFlags) : BaseActivityNavigator<ActivityArguments.AlmeTro>(
    activity,
    {
        /**
         * Both flags are read by blocking on every launch. If either is true,
         * createAlmeTroIntent is used; otherwise the older factory is used.
         */
        if (composeSettingsPreferenceRepository.getAlmeTro().blockingGet() || composeSettingsPreferenceRepository.getEverything().blockingGet()) {
            createAlmeTroIntent(activity, it.id)
        } else {
            newIntent(activity, it.id)
        }

    }
), AlmeTroNavigator
