/*
 * Hosts a player that enters Picture in Picture when the user leaves it, unless PiP is disabled or
 * a connection is active. Each mode change is pushed to the injected subject and updates
 * notInPictureInPicture. finish() uses that flag to choose between a plain close and removing this
 * task while bringing the launcher task forward. injectDependencies2 must run before any mode
 * change, because the subject is lateinit.
 */
package com.evtetec.media.common.player

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.Lifecycle
import app.event.NewIntentEvent
import app.event.PictureInPictureModeChanged
import app.mvi.BaseMviViewModel
import app.player.config2.VideoPlayerConfiguration
import com.evtetec.extensions.enterPictureInPictureModeCompat
import com.evtetec.extensions.hasPictureInPictureFeature
import com.evtetec.mvi.MviActivity
import player.connectivity.Connectable

/**
 * Base activity of Player that can be displayed in Picture in Picture mode.
 */
abstract class PictureInPictureVideoPlayerActivity<D : BaseMviViewModel<*, *>> : MviActivity<D>() {

    /**
     * Set by onUserLeaveHint and cleared after each mode change, so a change can tell whether the
     * user left by hint.
     */
    private var userLeftHint: Boolean = false
    private lateinit var pictureInPictureSubject : io.reactivex.subjects.Subject<PictureInPictureModeChanged>
    private var playerController : VideoPlayerConfiguration? = null

    private var castSession : Connectable? = null

    private var disposable : io.reactivex.disposables.Disposable? = null

    /**
     * Returns the active task started from the launcher, or null when there is no manager or no
     * match.
     */
    private fun findAppTask() : ActivityManager.AppTask? {
        val activityManager = getSystemService(ActivityManager::class.java)
        val tasks = activityManager?.appTasks

        return tasks?.find {
            it.taskInfo.baseIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && it.taskInfo.isActive()
        }
    }

    /**
     * Q and above report running directly; older versions treat id -1 as not running.
     */
    private fun ActivityManager.RecentTaskInfo.isActive() : Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            this.isRunning
        else
            id != -1
    }

    /**
     * Holds the negation of the last reported PiP mode, and stays false until the first change.
     */
    private var notInPictureInPicture = false

    override fun finish() {
        if (!notInPictureInPicture) {
            super.finish()
        } else {
            // With a launcher task present, this task is removed and the launcher task comes
            // forward instead of a plain close.
            val taskInfo = findAppTask()
            if (taskInfo != null) {
                finishAndRemoveTask()
                taskInfo.moveToFront()
            } else {
                super.finish()
            }
        }
    }

    @javax.inject.Inject
    fun injectDependencies2(dependencyProvider : D) {
        playerController = dependencyProvider.router2
        pictureInPictureSubject = dependencyProvider.eventSubject
        castSession = dependencyProvider.tracker
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        newIntent?.let { sendSystemEvent(NewIntentEvent(it)) }
    }

    @TargetApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean,
                                               newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pictureInPictureSubject.onNext(PictureInPictureModeChanged(isInPictureInPictureMode))
        // A change that arrives while the lifecycle is in CREATED ends the activity through the
        // plain finish, skipping the task handling.
        if (lifecycle.currentState == Lifecycle.State.CREATED)
            super.finish()

        // Reads the flag left by the previous change, so this runs only after a change that left
        // PiP, and only when no hint preceded it.
        if (notInPictureInPicture && !userLeftHint) {
            val appTask = this.findAppTask()
            appTask?.moveToFront()
        }
        notInPictureInPicture = !isInPictureInPictureMode
        userLeftHint = false
        disposable?.dispose()
        if (isInPictureInPictureMode) {
            // In PiP, an already connected session closes the player at once, and any later
            // connection does too.
            disposable = castSession?.let { session ->
                if (session.isConnected()) {
                    finish()
                }
                session.observeConnected().subscribe { connected ->
                    if (connected) {
                        finish()
                    }
                }
            }
        }
    }

    override fun onUserLeaveHint() {
        userLeftHint = true
        enterPictureInPicture()
    }

    /**
     * Enters Picture in Picture mode when it is allowed.
     * @return True if PiP mode was entered
     */
    fun enterPictureInPicture() : Boolean {
        val cast = castSession?.isConnected() ?: false
        // A null controller counts as enabled, since null == false is false.
        val disabled = playerController?.enablePictureInPicture == false
        // Short-circuiting calls the compat entry only when every check passes, and emits the
        // event only when entry succeeds.
        return !cast
                && !disabled
                && hasPictureInPictureFeature()
                && enterPictureInPictureModeCompat()
                .also { if (it) pictureInPictureSubject.onNext(PictureInPictureModeChanged(true)) }
    }
}
