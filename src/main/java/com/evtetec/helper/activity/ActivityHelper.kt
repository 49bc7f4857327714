/*
 * Wraps one Activity so callers can toggle system bars, launch intents, finish with a result,
 * update picture-in-picture parameters and read orientation, night mode and lifecycle flags. Bar
 * changes branch on API level: on 30 and up they go through WindowInsetsControllerCompat, and
 * below that through deprecated systemUiVisibility flags on the decor view, with the flags read at
 * construction as the restore point. Most intent launches check isFinishing first and do nothing
 * once the activity is finishing. Each picture-in-picture setter builds params from
 * newPictureInPictureBuilder and hands them to setPictureInPictureParamsCompat.
 */
package com.evtetec.helper.activity

import android.app.Activity
import android.app.RemoteAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Rational
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evtetec.extensions.isInPictureInPictureModeCompat
import com.evtetec.extensions.PictureInPictureExtensions.newPictureInPictureBuilder
import com.evtetec.extensions.setPictureInPictureParamsCompat
import com.evtetec.extensions.showToast
import com.evtetec.log.Logger2
import deviceinfo.ContentIdentifier
import deviceinfo.DeviceInfo

class ActivityHelper(
    private val activity: Activity
) {

    val resourceHelper = DeviceInfo(activity.resources)

    /**
     * Snapshot of the decor view's flags taken at construction, before any call here changes them;
     * restoreSystemUiLegacy writes it back, so the helper must be created while the bars are in
     * their normal state. On API 30 and up it is 0 and not read by this class.
     */
    private val defaultSystemUiVisibility = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility
    } else {
        0
    }

    fun updatePictureInPictureActions(actions: List<RemoteAction>) {
        activity.setPictureInPictureParamsCompat {
            newPictureInPictureBuilder()
                .setActions(actions)
                .build()
        }
    }

    /**
     * Silently drops the intent once the activity is finishing; exceptions from startActivity are
     * not caught here.
     */
    fun startActivityIfNotFinishing(intent: Intent) {
        if (isFinishing.not()) {
            activity.startActivity(intent)
        }
    }

    /**
     * Returns true only when an ACTION_VIEW activity was started; returns false without trying if
     * the activity is finishing, or after logging and showing a toast if no app handles the URL.
     * Other exceptions propagate.
     */
    fun openUrl(url: String): Boolean {
        return if (isFinishing.not()) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                )
                true
            } catch (e: ActivityNotFoundException) {
                Logger2.error().log(e)
                activity.showToast(ContentIdentifier.openUrlErrorMessage)
                false
            }
        } else {
            false
        }
    }

    /**
     * On API 30 and up, true hides all system bars and false hides the status and navigation bars;
     * below 30, true applies hideSystemBarsLegacy and false applies enterFullscreenLegacy. Every
     * branch yields shouldFit false.
     */
    fun setFullscreen(fullscreen: Boolean = false, view: View? = null) {
        val shouldFit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setFullscreenApi30(fullscreen)
            false
        } else {
            if (fullscreen) {
                hideSystemBarsLegacy()
            } else {
                enterFullscreenLegacy()
            }
            false
        }
        // Clearing the padding removes any inset padding the view applied while it fitted system
        // windows.
        view?.apply {
            fitsSystemWindows = shouldFit
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The fit flag equals visible on both paths. On API 30 and up the bars are shown in either
     * case and visible only decides whether the decor fits system windows; below 30, true restores
     * the construction-time flags and false applies layout-only flags.
     */
    fun setSystemBarsVisible(visible: Boolean = true, view: View? = null) {
        val shouldFit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setSystemBarsApi30(visible)
            visible
        } else {
            if (visible) {
                restoreSystemUiLegacy()
            } else {
                showSystemBarsLegacy()
            }
            visible
        }
        view?.apply {
            fitsSystemWindows = shouldFit
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setFullscreenApi30(fullscreen: Boolean) {
        // With the decor no longer fitting system windows, content is laid out edge to edge
        // instead of inside the bar area.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val compatInsets = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        compatInsets.hide(
            if (fullscreen) WindowInsetsCompat.Type.systemBars()
            else WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        )
        // 2: transient bars are shown by swipe
        compatInsets.setSystemBarsBehavior(2)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setSystemBarsApi30(visible: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, visible)
        val compatInsets = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        compatInsets.show(
            WindowInsetsCompat.Type.systemBars()
        )
        // 0: bars are shown by touch
        compatInsets.setSystemBarsBehavior(0)
    }

    @Suppress("DEPRECATION")
    private fun enterFullscreenLegacy() {
        @Suppress("DEPRECATION")
        activity.window.decorView.apply {
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

    @Suppress("DEPRECATION")
    private fun restoreSystemUiLegacy() {
        activity.window.decorView.apply {
            systemUiVisibility = defaultSystemUiVisibility
        }
    }

    @Suppress("DEPRECATION")
    private fun showSystemBarsLegacy() {
        activity.window.decorView.apply {
            // Only layout flags are set, so the bars stay visible while content is laid out
            // beneath them.
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    )
        }
    }

    @Suppress("DEPRECATION")
    private fun hideSystemBarsLegacy() {
        activity.window.decorView.apply {
            // Compared with enterFullscreenLegacy this also dims with LOW_PROFILE and omits
            // LAYOUT_FULLSCREEN and the non-sticky IMMERSIVE flag.
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

    fun finish() {
        activity.finish()
    }

    /**
     * Throws a NullPointerException if the content frame is not found.
     */
    val contentView: FrameLayout
        get() = activity.findViewById<FrameLayout>(android.R.id.content)!!

    val context: Context = activity

    /**
     * The result is set before finishing so it is delivered with the finishing activity.
     */
    fun finishWithResult(resultCode: Int, intent: Intent?) {
        activity.setResult(resultCode, intent)
        finish()
    }

    val isChangingConfigurations
        get() = activity.isChangingConfigurations

    val isFinishing
        get() = activity.isFinishing

    fun goBack() {
        activity.onBackPressed()
    }

    val isLandscape
        get() = orientation == Configuration.ORIENTATION_LANDSCAPE

    val orientation
        get() = activity.resources.configuration.orientation

    val isInPictureInPictureMode
        get() = activity.isInPictureInPictureModeCompat()

    /**
     * Night bits are masked out of uiMode before comparing: for example 0x21 (night yes plus
     * normal type) masked with 0x30 gives 0x20, which equals night yes.
     */
    val isDarkMode: Boolean
        get() = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    fun setPictureInPictureSourceRectHint(rect: Rect, autoEnterEnabled: Boolean) {
        activity.setPictureInPictureParamsCompat {
            val builder = newPictureInPictureBuilder()
            // Auto-enter exists only from API 31, so below that the flag is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setAutoEnterEnabled(autoEnterEnabled)
            }
            builder.setSourceRectHint(rect)
            builder.build()
        }
    }

    fun setPictureInPictureAspectRatio(aspectRatio: Rational) {
        activity.setPictureInPictureParamsCompat {
            newPictureInPictureBuilder()
                .setAspectRatio(aspectRatio)
                .build()
        }
    }

    /**
     * Opens this app's system details screen; unlike the other launches it neither checks
     * isFinishing nor catches a missing handler.
     */
    fun openAppSettings() {
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
        )
    }
}
