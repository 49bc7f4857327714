/*
 * Picks one of two topic screens, based on feature flags, each time it launches.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import app.content2.ComposeFeatureFlags
import app.topic.createTopicLayoutIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.TopicNavigator
import searchentity.createEntityIntent

class DefaultTopicNavigator(activity: Activity, composeSettingsPreferenceRepository: ComposeFeatureFlags) : BaseActivityNavigator<ActivityArguments.Entity2>(
    activity,
    {
        /**
         * Both flags are read by blocking on every launch; if either is true the layout screen
         * gets only the id, otherwise the entity screen also gets isTopic.
         */
        if (composeSettingsPreferenceRepository.getTopic().blockingGet() || composeSettingsPreferenceRepository.getEverything().blockingGet()) {
            createTopicLayoutIntent(activity, it.id)
        } else {
            createEntityIntent(activity, it.id, it.isTopic)
        }

    }
), TopicNavigator
