/*
 * Restarts the app by launching RestartHelper in a fresh, cleared task and handing it the
 * package's launch intent as an extra.
 */
package app.android

import android.app.Application
import android.content.Intent
import com.evtetec.mvi.view.helper.app.RestartHelper

fun Application.restartApp() {
    val restartIntent = Intent(this, RestartHelper::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The launch intent is built before RestartHelper starts, so a package with no launch
        // activity throws IllegalStateException from error instead of restarting.
        putExtra("extra_restart_intent", createRestartIntent())
    }
    startActivity(restartIntent)
}

private fun Application.createRestartIntent() =
    packageManager.getLaunchIntentForPackage(packageName)?.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    } ?: error("Unable to determine default activity for $packageName")
