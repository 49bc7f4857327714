/*
 * Groups the activity, string, color, snackbar and resource helpers that VideoPlayerView needs
 * into one value.
 */
package com.evtetec.media.video.injection

import android.content.res.Resources
import app.android.ColorResolver
import app.android.SnackbarHelper
import app.android.StringResources
import com.evtetec.helper.activity.ActivityHelper

data class VideoPlayerViewHelpers(
    val activityHelper: ActivityHelper,
    val stringHelper: StringResources,
    val colorHelper: ColorResolver,
    val snackBarHelper: SnackbarHelper,
    val resources: Resources
)
