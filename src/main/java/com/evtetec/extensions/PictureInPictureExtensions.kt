/*
 * Wraps Android picture-in-picture calls so they act only on API O or later, when the PiP app op
 * is allowed for this package and the device reports the PiP feature. runInPipScope performs that
 * gate and turns any exception into a logged false, and the set and enter helpers both run through
 * it. The mode check only needs API N.
 */
package com.evtetec.extensions

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.evtetec.extensions.PictureInPictureExtensions.newPictureInPictureBuilder
import com.evtetec.log.Logger2

fun Activity.setPictureInPictureParamsCompat(
    init: () -> PictureInPictureParams
) {
    // The block returns true because setPictureInPictureParams yields no result; the Boolean from
    // runInPipScope is dropped here.
    runInPipScope {
        setPictureInPictureParams(init())
        true
    }
}

fun Activity.enterPictureInPictureModeCompat(
    init: (() -> PictureInPictureParams)? = null
) = runInPipScope {
    enterPictureInPictureMode(
        init?.invoke() ?: newPictureInPictureBuilder().build()
    )
}

fun Activity.isInPictureInPictureModeCompat(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) isInPictureInPictureMode else false

fun Context.hasPictureInPictureFeature(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
    return appOpsManager
        ?.isPictureInPictureOpAllowed(packageName) == true
        && packageManager.hasSystemFeature(
            PackageManager.FEATURE_PICTURE_IN_PICTURE
        )
}

/**
 * Because && short-circuits, block is never called when PiP is unavailable; the result is then
 * false, as it is after any thrown exception.
 */
fun Activity.runInPipScope(block: () -> Boolean) = runCatching {
    val hasPipFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && hasPictureInPictureFeature()
    return@runCatching hasPipFeature && block()
}.onFailure { e ->
    Logger2.error().log(e, "Error running in PiP Scope")
}.getOrDefault(false)

fun AppOpsManager.isPictureInPictureOpAllowed(packageName: String) = runCatching {
    val uid = Process.myUid()
    // From API Q, unsafeCheckOpNoThrow is called; earlier versions call checkOpNoThrow. A failure
    // in either is logged and reads as not allowed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            uid,
            packageName
        ) == AppOpsManager.MODE_ALLOWED
    } else {
        checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            uid,
            packageName
        ) == AppOpsManager.MODE_ALLOWED
    }
}.onFailure { e ->
    Logger2.error().log(e, "Error on try to check if PiP mode is enabled")
}.getOrDefault(false)
