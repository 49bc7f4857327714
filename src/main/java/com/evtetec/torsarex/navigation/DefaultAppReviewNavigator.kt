/*
 * Starts an in-app review for the activity through InAppReviewLauncher and ignores the Cancel
 * arguments. If the review request reports an error, it falls back to openStore. Completing the
 * review does nothing further.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AppReviewNavigator
import inappreview.InAppReviewLauncher
import app.navigation2.ActivityLauncher

class DefaultAppReviewNavigator(
    val activity: Activity,
    private val playNavigator: InAppReviewLauncher
) : AppReviewNavigator, ActivityLauncher<ActivityArguments.Cancel> {
    override fun launch(arguments: ActivityArguments.Cancel) {
        playNavigator.requestReview(
            activity = activity,
            onCompletionListener = {},
            onErrorListener = { playNavigator.openStore(activity) }
        )
    }
}
