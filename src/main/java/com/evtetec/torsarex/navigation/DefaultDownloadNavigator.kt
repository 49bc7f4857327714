/*
 * Builds a download intent from the entity, action and id in the Download arguments using
 * DownloadIntentFactory. The class declares no navigator interface of its own besides
 * BaseActivityNavigator.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.torsarex.article.DownloadIntentFactory
import com.evtetec.navigation.ActivityArguments

class DefaultDownloadNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.Download>(
    activity,
    {
        DownloadIntentFactory.createDownloadIntent(
            activity,
            it.entity,
            it.action,
            it.id
        )
    }
)
