/*
 * Shows the view only after a delay and, once it is visible, keeps it up for a minimum time, using
 * two runnables posted to the view's message queue. show() cancels any pending hide and schedules
 * showRunnable 500 ms later unless one is already pending. hide() cancels any pending show, then
 * either hides now or schedules hideRunnable for the rest of the minimum time. The pending flags
 * prevent duplicate posts, and detaching from the window cancels both runnables.
 */
package com.melrolio.ui.widgets.animation

import android.content.Context
import android.util.AttributeSet

/**
 * Animated image that becomes visible only after a short delay and, once shown,
 * stays visible for a minimum time before hiding.
 */
class ContentLoadingAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AnimatedImageView(context, attrs, defStyle) {
    /**
     * -1 means showRunnable has not made the view visible since the last show() or hide, so hide()
     * takes effect at once.
     */
    private var showStartTime: Long = -1
    private var loadingFinished = false
    private var hidePending = false
    private var showPending = false

    private val showRunnable =
        Runnable {
            showPending = false
            if (!loadingFinished) {
                showStartTime = System.currentTimeMillis()
                visibility = VISIBLE
            }
        }

    private val hideRunnable =
        Runnable {
            hidePending = false
            showStartTime = -1
            visibility = GONE
        }

    @Synchronized
    fun show() {
        showStartTime = -1
        loadingFinished = false
        removeCallbacks(hideRunnable)
        hidePending = false
        if (!showPending) {
            postDelayed(showRunnable, LOADING_VISIBILITY_DELAY.toLong())
            showPending = true
        }
    }

    @Synchronized
    fun hide() {
        loadingFinished = true
        removeCallbacks(showRunnable)
        showPending = false
        val systemTime: Long = System.currentTimeMillis()
        val diff: Long = systemTime - showStartTime
        // Example: shown at t=1000 and hidden at t=1200 gives diff 200, so hideRunnable is posted
        // 300 ms later.
        if (diff >= MIN_SHOW_TIME || showStartTime == -1L) {
            visibility = GONE
        } else {
            if (!hidePending) {
                postDelayed(hideRunnable, MIN_SHOW_TIME - diff)
                hidePending = true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeCallbacks()
    }

    private fun removeCallbacks() {
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        hidePending = false
        showPending = false
    }

    companion object {
        private const val LOADING_VISIBILITY_DELAY = 500 // ms
        private const val MIN_SHOW_TIME = 500 // ms
    }
}
