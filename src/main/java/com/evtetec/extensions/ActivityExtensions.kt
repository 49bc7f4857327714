package com.evtetec.extensions

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import com.evtetec.helper.activity.ActivityHelper

/**
 * Performs an action if picture-in-picture is currently supported.
 */
internal fun Activity.runIfPictureInPictureReady(block: () -> Unit) {
    // PictureInPictureParams and both param-taking calls need API 26, so this gate keeps the
    // blocks below from running on older releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (ActivityHelper.supportsPictureInPicture(this)) {
            block()
        }
    }
}

/**
 * Checks if the activity is currently in picture-in-picture mode.
 */
fun Activity.isInPictureInPictureModeCompat(): Boolean {
    // isInPictureInPictureMode exists from API 24; earlier releases report false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        isInPictureInPictureMode
    } else {
        false
    }
}

/**
 * Sets the [PictureInPictureParams] used by the activity when entering PiP mode.
 */
fun Activity.setPictureInPictureParamsCompat(init: () -> PictureInPictureParams) {
    runIfPictureInPictureReady {
        setPictureInPictureParams(init())
    }
}

/**
 * Enters Picture-in-Picture (PiP) mode with default params if no [init] passed.
 */
fun Activity.enterPictureInPictureModeCompat(init: (() -> PictureInPictureParams)? = null) {
    runIfPictureInPictureReady {
        // init runs only once support is confirmed.
        val params = init?.invoke() ?: PictureInPictureParams.Builder().build()
        enterPictureInPictureMode(params)
    }
}
