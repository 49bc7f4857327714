/*
 * Keeps an audio seek bar and its time labels in step with a media player, and turns user drags on
 * the bar into pause, seek and resume calls. bind sets the bar's max to the duration and
 * subscribes to position updates every 500 ms and to buffer percentage. The SeekBar callbacks push
 * SeekStarted, Seeking and SeekEnded into a private stream handled in bind, and also emit
 * SeekStart, SeekChanged and SeekStop on controlEventSubject. wasPlaying is written on SeekStarted
 * and read on SeekEnded, so resuming depends on that order.
 */
package com.evtetec.media.controls.shared.audio

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.player2.MediaPlayer
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show as setVisible
import com.evtetec.log.Logger2
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import utils.TimeFormat
import utils.formatMillis
import player.events2.PlayerAction

class AudioSeekBarControl(
    private val seekBar: ExpandableTravelSeekBar,
    private val currentTime: TextView,
    private val remainingTime: TextView,
    private val trackingTime: TextView? = null,
    private val pauseBeforeSeek: Boolean = true
) : PlayerControlView(), ExpandableTravelSeekBar.TimeIndicatorListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Captured when a drag begins and read when it ends; until the first SeekStarted it is false.
     */
    private var wasPlaying = false
    /**
     * Drags made before bind subscribes are lost, since a PublishSubject only delivers to current
     * subscribers.
     */
    private val seekEvents: PublishSubject<SeekEvent> = PublishSubject.create()

    init {
        seekBar.setTimeIndicatorListener(this)
        seekBar.setOnSeekBarChangeListener(this)
    }

    private fun isTrackingTimeVisible() =
        trackingTime?.isVisible() == true

    /**
     * The thumb's x is the left padding plus the track width scaled by progress/max. With padding
     * 16 on each side, width 216, progress 30000 and max 120000, this gives 16 + 184 × 0.25 = 62.
     * A 40 px label then starts at 42 px from the bar's left edge.
     */
    private fun positionTrackingLabel() = trackingTime?.let { trackingLabel ->
        val thumbXPosition = seekBar.run {
            (paddingLeft + (width - paddingLeft - paddingRight) * (progress.toDouble() / max)).roundToInt()
        }

        // Measuring with UNSPECIFIED gives measuredWidth for the current text, so the label can be
        // centred on the thumb.
        trackingLabel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val trackingLabelStartPosition = thumbXPosition - (trackingLabel.measuredWidth / 2)

        trackingLabel.x = seekBar.x + trackingLabelStartPosition
    }

    /**
     * A null trackingTime makes this a no-op.
     */
    private fun setTrackingLabelVisible(visible: Boolean) = trackingTime.run {
        if (visible)
            this?.setVisible()
        else
            this?.setInvisible()
    }

    /**
     * With max 900000 the padded minutes format is chosen. Then time 60000 shows as current time
     * and 840000 as remaining time.
     */
    override fun onTimeChanged(time: Int) {
        with(seekBar) {
            // Format depends on the total length: one hour and more, ten minutes up to an hour, or shorter
            val formattingType = when {
                max >= 3600000 -> TimeFormat.HoursMinutesSecondsFormat
                max in 600000 until 3600000 -> TimeFormat.PaddedMinutesSecondsFormat
                else -> TimeFormat.MinutesSecondsFormat
            }

            val formatted = formatMillis(time, formattingType)

            // The floating label is only rewritten while it is shown, which is during a drag.
            if (isTrackingTimeVisible())
                trackingTime?.text = formatted

            currentTime.text = formatted
            val remainingTime = max - time
            this@AudioSeekBarControl.remainingTime.text = formatMillis(remainingTime, formattingType)
        }
    }

    override fun bind(player: MediaPlayer) {
        // Duration and position share one unit, so progress values match max directly.
        seekBar.max = player.getDuration()
        val positionHandler = player.observePosition(POSITION_UPDATE_MS, TimeUnit.MILLISECONDS)
            .subscribe(
                { seekBar.progress = it },
                { Logger2.error().log(it) }
            )
        addDisposable(positionHandler)
        val bufferHandler = player.observeBufferPercent()
            .subscribe(
                { seekBar.setSecondaryProgressPercentage(it) },
                { Logger2.error().log(it) }
            )
        addDisposable(bufferHandler)
        addDisposable(
            seekEvents.subscribeBy(
                { Logger2.error().log(it) },
                onNext = {
                    when (it) {
                        SeekEvent.SeekStarted -> {
                            // Read before pausing, so the resume decision reflects the state
                            // before the drag.
                            wasPlaying = player.isPlaying()
                            if (pauseBeforeSeek) player.pause()
                        }
                        is SeekEvent.Seeking -> {
                            // setPlaybackRate tells the player's plugins that a seek to the
                            // position starts; seekTo moves playback there.
                            player.setPlaybackRate(it.position)
                            player.seekTo(it.position)
                        }
                        // With pauseBeforeSeek false, start is still called here if the player was
                        // playing.
                        SeekEvent.SeekEnded -> if (wasPlaying) player.start()
                    }
                }
            )
        )
    }

    override fun hide() {
        seekBar.setInvisible()
        currentTime.setInvisible()
        remainingTime.setInvisible()
        trackingTime?.setInvisible()
    }

    override fun show() {
        seekBar.setVisible()
        currentTime.setVisible()
        remainingTime.setVisible()
        if (isTrackingTimeVisible())
            trackingTime?.setVisible()
    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set by the position subscription arrives with fromUser false. Filtering on it
        // keeps playback updates from being turned back into seeks.
        if (fromUser) {
            seekEvents.onNext(SeekEvent.Seeking(progress))
            controlEventSubject.onNext(PlayerAction.SeekChanged)
            positionTrackingLabel()
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        setTrackingLabelVisible(true)
        seekEvents.onNext(SeekEvent.SeekStarted)
        controlEventSubject.onNext(PlayerAction.SeekStart)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekEvents.onNext(SeekEvent.SeekEnded)
        controlEventSubject.onNext(PlayerAction.SeekStop)
        setTrackingLabelVisible(false)
        // Refreshes the labels from the final thumb position once the drag is over.
        onTimeChanged(seekBar.progress)
    }

    private sealed class SeekEvent {
        data class Seeking(val position: Int) : SeekEvent()
        object SeekStarted : SeekEvent()
        object SeekEnded : SeekEvent()
    }

    private companion object {
        const val POSITION_UPDATE_MS = 500L
    }
}
