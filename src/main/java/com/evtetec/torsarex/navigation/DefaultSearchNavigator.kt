/*
 * Picks one of two search screens, based on feature flags, each time it launches.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import app.content2.ComposeFeatureFlags
import legacysearch.SearchIntentFactory
import app.search.createSearchIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SearchNavigator

class DefaultSearchNavigator(activity: Activity, composeSettingsPreferenceRepository: ComposeFeatureFlags) : BaseActivityNavigator<ActivityArguments.Search>(
    activity,
    {
        /**
         * Both flags are awaited with blockingGet on the calling thread at every launch, and the
         * legacy factory receives neither id nor autoCorrect.
         */
        if (composeSettingsPreferenceRepository.getAlmeTroEnabled().blockingGet() || composeSettingsPreferenceRepository.getEverything().blockingGet()) {
            createSearchIntent(activity, it.id, it.autoCorrect)
        } else {
            SearchIntentFactory.newIntent(activity)
        }

    }
), SearchNavigator
