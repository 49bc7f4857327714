/*
 * Bundles the dialog and activity helpers so the view receives them as one value.
 */
package com.evtetec.video.fullscreen.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper

data class FullscreenVideoPlayerViewHelpers(
    val dialogHelper: DialogHelper,
    val activityHelper: ActivityHelper
)
