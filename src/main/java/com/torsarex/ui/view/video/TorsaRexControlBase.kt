/*
 * A LinearLayout control bar for the video player that shows and hides itself, with optional show
 * and hide animations read from XML attributes. setRequestedVisible is the entry point: true marks
 * the bar in use and shows it at once, while false clears that flag and posts a hide that runs
 * after Video.SHORT_HIDE_DELAY. The isInUse flag decides whether that delayed hide still runs, so
 * a new show request made during the delay keeps the bar on screen. show and hide both go through
 * setVisibility. When a hide animation is set, the bar only becomes GONE once hideListener sees
 * that animation end.
 */
package com.torsarex.ui.view.video

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.torsarex.R
import com.torsarex.ui.screen.video.Video
import com.garlavo.android.chromecast.NLCast
import com.garlavo.media.control.VideoController

/**
 * TorsaRex ControlBar implementation
 */
open class TorsaRexControlBase : LinearLayout, VideoController.ControlBar {

    private var isSupported = true
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null

    /**
     * Set only by setRequestedVisible. While it is true, hide does nothing, and this includes a
     * delayed hide posted by an earlier false request.
     */
    var isInUse: Boolean = false

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    private fun initStyleable(context: Context, attrs: AttributeSet?) {
        // With the one-argument constructor attrs is null, so the defaults stay in place:
        // supported, and no show or hide animation.
        if (attrs != null) {
            // Indices into R.styleable.M_CommonControlBar
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonControlBar, 0, 0)
            isSupported = a.getBoolean(2, isSupported)
            // A value of -1 means the attribute was not given, so the matching animation field
            // stays null.
            var animResId: Int = a.getResourceId(1, -1)
            if (animResId != -1) {
                setShowAnimation(animResId)
            }
            animResId = a.getResourceId(0, -1)
            if (animResId != -1) {
                setHideAnimation(animResId)
            }
            a.recycle()
        }
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // The default is reset before the styleable is read, so an XML value can override it.
        isSupported = true
        initStyleable(context, attrs)
        isClickable = true
        isAnimationCacheEnabled = false
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun isShowable(): Boolean {
        return true
    }

    override fun setSupported(supported: Boolean) {
        //nothing
    }

    /**
     * While a hide animation runs the view is still VISIBLE, so until hideListener sets GONE this
     * still counts as showing.
     */
    private fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    private fun setHideAnimation(animId: Int) {
        setHideAnimation(AnimationUtils.loadAnimation(context, animId))
    }

    private fun setHideAnimation(anim: Animation?) {
        this.hideAnimation = anim
        // The same hideListener instance is attached to whichever hide animation is set. That is
        // how the end of the animation turns into GONE.
        if (hideAnimation != null) {
            hideAnimation?.setAnimationListener(hideListener)
        }
    }

    private val hideListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            visibility = View.GONE
        }
    }

    private fun setShowAnimation(animId: Int) {
        val anim = AnimationUtils.loadAnimation(context, animId)
        setShowAnimation(anim)
    }

    private fun setShowAnimation(anim: Animation) {
        this.showAnimation = anim
    }

    private fun setVisibility(value: Boolean) {
        // Any running animation is stopped before the visibility changes and the next animation
        // starts.
        clearAnimation()
        if (value) {
            visibility = View.VISIBLE
            showAnimation?.let { startAnimation(it) }
        } else {
            // With a hide animation the view stays VISIBLE here and hideListener sets GONE when it
            // ends; without one it goes GONE at once.
            hideAnimation?.let { startAnimation(it) } ?: run { visibility = View.GONE }
        }
    }

    override fun setRequestedVisible(requestedVisible: Boolean) {
        // We are still in use
        isInUse = requestedVisible

        if (requestedVisible) {
            show(true)
        } else {
            // Schedule control bar to be hidden in the future unless an action is performed
            // in between or ChromeCast device gets connected
            postDelayed({
                // The connection is checked when the delay expires, not when the hide is posted.
                if (!NLCast.getManager().isConnected) {
                    hide(true)
                }
            }, Video.SHORT_HIDE_DELAY)
        }
    }

    override fun show(animated: Boolean) {
        // The show path starts only when the view is not already VISIBLE.
        if (!isShowing()) {
            setVisibility(true)
        }
    }

    override fun hide(animated: Boolean) {
        // Both conditions must hold: the bar is not in use and is currently visible. Otherwise the
        // call does nothing.
        if (!isInUse && isShowing()) {
            setVisibility(false)
        }
    }
}
