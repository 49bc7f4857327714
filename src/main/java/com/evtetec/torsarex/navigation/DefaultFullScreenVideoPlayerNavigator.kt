/*
 * Opens the full-screen video player for the id in the arguments. The rule always passes the fixed
 * string "video" to createIntent, along with the activity and that id.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FullScreenVideoPlayerNavigator
import app.video.intent.createIntent

class DefaultFullScreenVideoPlayerNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.FullScreenVideoPlayer>(
    activity,
    rule = {
        createIntent(activity, it.id, "video")
    }
), FullScreenVideoPlayerNavigator
