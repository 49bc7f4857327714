/*
 * Turns a SeekBar into a scrubber that steps its track through a series of frame drawables while
 * the user drags, and steps back through them when the drag ends. Touch callbacks from
 * internalListener drive everything: they cancel running animators, fade the thumb, start one of
 * two CountDownTimers and forward the event to the listener the app registered. The timers share
 * timerStep and write the chosen frame into originalProgressDrawable. While a color animator runs,
 * the animating flag makes setProgress and setSecondaryProgress ignore outside updates. Optional
 * markers are drawn over the track after the normal draw.
 */
package com.evtetec.media.controls.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt
import app.ui.seekbar.drawChapterMarkers
import app.ui.seekbar.getProgressDescription
import res.AuthenticationItem
import res.Colors
import res.Dimens
import res.IssueArticle2

open class ExpandableTravelSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSeekBar(context, attrs, defStyle) {

    /**
     * The drawable the bar had when it was built; collapseTimer returns to it at the end of a
     * drag.
     */
    private val defaultProgressDrawable = progressDrawable

    private val frameA = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.progressFrame1))
    private val stateZeroDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.progressFrame2))
    private val frameB = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.progressFrame3))
    private val frameC = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.progressFrame4))
    private val frameD = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.progressFrame5))

    private val stateOneDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.activeFrame1))
    private val stateTwoDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.activeFrame2))
    private val stateThreeDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.activeFrame3))
    private val stateFourDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.activeFrame4))
    private val stateFiveDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.activeFrame5))
    private val stateSixDrawable = requireNotNull(ContextCompat.getDrawable(context, IssueArticle2.activeFrame6))

    private var tracking = false
    private var animating = false
    /**
     * The frame the timers last chose; it is applied while dragging, by collapseTimer and by
     * resetProgressDrawables.
     */
    private var originalProgressDrawable: Drawable = progressDrawable

    private val highlightColor = ContextCompat.getColor(context, Colors.highlight)
    private val baseColor = ContextCompat.getColor(context, Colors.base)
    private val fadeColor = ContextCompat.getColor(context, Colors.fade)
    private val markerColor = ContextCompat.getColor(context, Colors.marker)
    private val markerSize = context.resources.getDimension(Dimens.markerSize)

    private val expandAnimator = createSeekColorAnimator()
    private val collapseAnimator = createSeekColorAnimator(forward = false)
    private val thumbFadeIn = createThumbFadeAnimator(from = 0, to = 255)
    private val thumbFadeOut = createThumbFadeAnimator(from = 255, to = 0)

    /**
     * Null and empty both mean no markers are drawn.
     */
    private var adMarkers: List<Pair<Int, Boolean>>? = emptyList()
    /**
     * The last progress reported to internalListener; the time indicator and the state description
     * read it.
     */
    private var currentProgress = 0

    /**
     * Runs from 1 to 6: expandTimer raises it one per tick, collapseTimer lowers it, and
     * collapseTimer's onFinish sets it back to 1.
     */
    private var timerStep = 1
    private val primaryDrawable: Drawable
    private val secondaryDrawable: Drawable
    private var activeDrawable: Drawable

    /**
     * Receives every callback that internalListener forwards; set through the overridden
     * setOnSeekBarChangeListener.
     */
    private var userListener: SeekBar.OnSeekBarChangeListener? = null
    private var initialListener: SeekBar.OnSeekBarChangeListener? = null

    private var timeIndicatorListener: TimeIndicatorListener? = null

    // Holds the progress at the value it had when the touch started, ignoring user drags.
    fun installTouchGuard() {
        // Swapping the framework listener cuts out internalListener, so userListener and the time
        // indicator get no callbacks until restoreSeekListener is called. A drag that starts at 40
        // snaps back to 40 on every move.
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var lastProgress = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Goes through the overridden setProgress, so the reset is skipped while a color
                // animator runs.
                if (fromUser) setProgress(lastProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                lastProgress = seekBar.progress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    fun restoreSeekListener() {
        super.setOnSeekBarChangeListener(internalListener)
    }

    /**
     * These call the SeekBar versions directly, skipping the animating and tracking checks in the
     * overrides below.
     */
    private fun applyProgress(value: Int) = super.setProgress(value)
    private fun applySecondaryProgress(value: Int) = super.setSecondaryProgress(value)

    /**
     * Clears both tints, shows the current frame and empties the secondary track; each color
     * animator runs this when it ends.
     */
    private fun resetProgressDrawables() {
        setProgressTintList(null)
        setSecondaryProgressTintList(null)
        setProgressDrawable(originalProgressDrawable)
        applySecondaryProgress(0)
    }

    private fun notifyTimeIndicator() {
        timeIndicatorListener?.onTimeChanged(currentProgress)
    }

    private val internalListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (tracking) {
                // Shows the frame expandTimer chose most recently, so each drag move picks up the
                // next expansion step.
                progressDrawable = originalProgressDrawable
            }
            userListener?.onProgressChanged(seekBar, progress, fromUser)

            currentProgress = progress
            // The value already matches, so this applies it again only when no animator is
            // running.
            setProgress(progress)
            notifyTimeIndicator()
            ViewCompat.setStateDescription(this@ExpandableTravelSeekBar, getProgressDescription(currentProgress))
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Cancelling runs each animator's end callback, which clears animating before the drag
            // begins.
            cancelAnimations()
            thumbFadeOut.start()
            switchTimers(expand = true)
            // Must come before tracking is set: the override ignores secondary updates while
            // tracking, so the 0 would be dropped.
            setSecondaryProgress(0)
            tracking = true
            userListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Cleared first, so secondary progress updates are accepted again once the collapse
            // animator has finished.
            tracking = false
            thumbFadeIn.start()
            activeDrawable = defaultProgressDrawable
            switchTimers(expand = false)
            // Starting it sets animating, which blocks progress updates for its 300 ms duration.
            collapseAnimator.start()
            userListener?.onStopTrackingTouch(seekBar)
        }
    }.also { super.setOnSeekBarChangeListener(it) }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!adMarkers.isNullOrEmpty()) {
            // Drawn after super.onDraw so the markers sit on top of the track, sized by the
            // current frame's intrinsic height.
            drawChapterMarkers(
                canvas,
                adMarkers,
                this,
                markerColor,
                Paint(),
                progressDrawable.intrinsicHeight,
                markerSize
            )
        }
    }

    fun setAdMarkers(markers: List<Pair<Int, Boolean>>?) {
        adMarkers = markers
    }

    /**
     * Does not call the SeekBar version: the framework keeps internalListener, which forwards to
     * this listener. Only the first non-null listener is kept in initialListener.
     */
    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        if (initialListener == null) {
            initialListener = listener
        }
        userListener = listener
    }

    override fun setProgress(progress: Int) {
        if (!animating) applyProgress(progress)
    }

    override fun setSecondaryProgress(secondaryProgress: Int) {
        if (!tracking && !animating) applySecondaryProgress(secondaryProgress)
    }

    fun setSecondaryProgressPercentage(percent: Int) {
        // Scales a percentage to the bar's max, for example 33 percent of max 10 gives 3.3,
        // rounded to 3.
        setSecondaryProgress((percent.toDouble() / 100 * max).roundToInt())
    }

    fun setTimeIndicatorListener(listener: TimeIndicatorListener?) {
        timeIndicatorListener = listener
    }

    /**
     * Cancels the opposite timer first, so only one of them moves timerStep at a time.
     */
    private fun switchTimers(expand: Boolean) {
        if (expand) {
            collapseTimer.cancel()
            expandTimer.start()
        } else {
            expandTimer.cancel()
            collapseTimer.start()
        }
    }

    // Steps the frames forward while a drag starts; they are shown on the next progress change.
    private val expandTimer = object : CountDownTimer(75L, 15L) {
        // If the drag lasts, the final frame is in place even when fewer ticks arrived than there
        // are steps.
        override fun onFinish() {
            originalProgressDrawable = primaryDrawable
            activeDrawable = stateSixDrawable
        }

        override fun onTick(ignore: Long) {
            // timerStep is shared with collapseTimer, so each timer continues from the step the
            // other left.
            when (timerStep) {
                1 -> {
                    originalProgressDrawable = frameA
                    activeDrawable = stateOneDrawable
                    timerStep = 2
                }

                2 -> {
                    originalProgressDrawable = stateZeroDrawable
                    activeDrawable = stateTwoDrawable
                    timerStep = 3
                }

                3 -> {
                    originalProgressDrawable = frameB
                    activeDrawable = stateThreeDrawable
                    timerStep = 4
                }

                4 -> {
                    originalProgressDrawable = frameC
                    activeDrawable = stateFourDrawable
                    timerStep = 5
                }

                5 -> {
                    originalProgressDrawable = frameD
                    activeDrawable = stateFiveDrawable
                    timerStep = 6
                }

                else -> {
                    // At step 6 or above the frame stays at the last one until the drag ends.
                    originalProgressDrawable = primaryDrawable
                    activeDrawable = stateSixDrawable
                }
            }
        }
    }

    // Steps the frames back and applies them once the drag ends.
    private val collapseTimer = object : CountDownTimer(75L, 15L) {
        // Resets timerStep so the next drag starts its expansion from the first frame.
        override fun onFinish() {
            originalProgressDrawable = defaultProgressDrawable
            progressDrawable = originalProgressDrawable
            timerStep = 1
        }

        // Unlike expandTimer, each step is applied at once, since no progress change follows a
        // released drag. After a short drag that left timerStep at 3, the ticks show
        // stateZeroDrawable, then frameA, then the default drawable.
        override fun onTick(ignore: Long) {
            when (timerStep) {
                2 -> {
                    originalProgressDrawable = frameA
                    progressDrawable = originalProgressDrawable
                    timerStep = 1
                }

                3 -> {
                    originalProgressDrawable = stateZeroDrawable
                    progressDrawable = originalProgressDrawable
                    timerStep = 2
                }

                4 -> {
                    originalProgressDrawable = frameB
                    progressDrawable = originalProgressDrawable
                    timerStep = 3
                }

                5 -> {
                    originalProgressDrawable = frameC
                    progressDrawable = originalProgressDrawable
                    timerStep = 4
                }

                6 -> {
                    originalProgressDrawable = frameD
                    progressDrawable = originalProgressDrawable
                    timerStep = 5
                }

                else -> {
                    originalProgressDrawable = defaultProgressDrawable
                    progressDrawable = originalProgressDrawable
                }
            }
        }
    }

    interface TimeIndicatorListener {
        fun onTimeChanged(progress: Int)
    }

    private fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /**
     * Uses the mutated thumb, so the alpha change stays on this bar's copy of the drawable.
     */
    private fun createThumbFadeAnimator(from: Int, to: Int): ObjectAnimator =
        ObjectAnimator
            .ofInt(thumb.mutate(), "alpha", from, to)
            .setDuration(300)

    /**
     * Moves from baseColor to the highlight color, tinting the primary track, or to the fade
     * color, tinting the secondary track.
     */
    private fun createSeekColorAnimator(forward: Boolean = true) =
        ValueAnimator.ofArgb(baseColor, if (forward) highlightColor else fadeColor)
            .setDuration(300).apply {
                addUpdateListener {
                    // Skips any frame whose value is not an Int.
                    val color = it.animatedValue as? Int ?: return@addUpdateListener
                    if (forward) {
                        progressTintList = toColorStateList(color)
                    } else {
                        secondaryProgressTintList = toColorStateList(color)
                    }
                    progressDrawable.invalidateSelf()
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Marks the animation so the progress setters ignore outside updates until it
                    // ends.
                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                        // Runs on cancel as well as on a normal finish, so a cancelled animation
                        // still clears the tints and the flag.
                        resetProgressDrawables()
                    }
                })
            }

    fun cancelAnimations() {
        if (expandAnimator.isRunning) {
            expandAnimator.cancel()
        }
        if (collapseAnimator.isRunning) {
            collapseAnimator.cancel()
        }
        if (thumbFadeIn.isRunning) {
            thumbFadeIn.cancel()
        }
        if (thumbFadeOut.isRunning) {
            thumbFadeOut.cancel()
        }
    }

    /**
     * Runs after the field initializers, so primaryDrawable and secondaryDrawable come from the
     * layout attributes. A missing attribute throws from requireNotNull.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, AuthenticationItem.seekBarAttributes)
        primaryDrawable = requireNotNull(array.getDrawable(AuthenticationItem.seekBarAttributesPrimaryDrawable))
        secondaryDrawable = requireNotNull(array.getDrawable(AuthenticationItem.seekBarAttributesSecondaryDrawable))
        activeDrawable = secondaryDrawable
        array.recycle()
    }
}
