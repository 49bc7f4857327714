/*
 * Drives a video seek bar and its time labels from a MediaPlayer, and turns user drags on the bar
 * into player seeks. Seek bar callbacks push VideoSeekEvent values into one PublishSubject.
 * bindSeekEvents consumes that subject to pause, track and seek the player, while
 * observeControlEvents maps the same stream to PlayerAction values. bind must run before show,
 * because bind sets the stream type that decides between live labels and time labels, and it also
 * decides whether dragging is allowed. Position and buffer streams update the bar's progress, and
 * ad progress redraws the ad break markers.
 */
package com.evtetec.media.controls.shared.video

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import ads.AdPlayer
import app.player2.MediaPlayer
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.log.Logger2
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import player.events2.PlayerAction
import utils.TimeFormat
import utils.formatMillis
import java.util.concurrent.TimeUnit

class VideoSeekBarControl(
        private val seekBar: ExpandableTravelSeekBar,
        private val currentTime: TextView,
        private val remainingTime: TextView,
        private val liveIndicator: ImageView,
        private val liveText: TextView
) : PlayerControlView(), ExpandableTravelSeekBar.TimeIndicatorListener, SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Polling interval, in milliseconds, for the position stream that moves the bar during
         * playback.
         */
        private const val POSITION_UPDATE_MS = 500L
    }

    /**
     * Seek target: read from the player when a drag starts, overwritten by each drag step, and
     * passed to seekTo on release.
     */
    private var seekPosition = 0
    /**
     * Records whether playback was running when the drag began, so that release restarts playback
     * only in that case.
     */
    private var resumeAfterSeek = false
    private val events = PublishSubject.create<VideoSeekEvent>()
    /**
     * Defaults that stay in effect until bind reads the player's stream info; show reads
     * streamType.
     */
    private var streamType = VideoPlayerStreamType.ON_DEMAND
    private var configuration = ControlConfiguration.ALL
    /**
     * Seeking loses its position in the mapping, and hide() exposes only an Observable, so outside
     * code cannot push events.
     */
    override fun observeControlEvents() = events.map {
        when (it) {
            VideoSeekEvent.StartTrackingTouch -> PlayerAction.SeekStart
            is VideoSeekEvent.Seeking -> PlayerAction.Seek
            VideoSeekEvent.StopTrackingTouch -> PlayerAction.SeekStop
        }
    }.hide()

    init {
        seekBar.setTimeIndicatorListener(this)
        seekBar.setOnSeekBarChangeListener(this)
    }

    private fun bindSeekEvents(player: MediaPlayer) {
        addDisposable(events.subscribeBy(
                onNext = {
                    when (it) {
                        // Pauses playback and prepares at the current position so the drag starts
                        // from where playback stopped.
                        VideoSeekEvent.StartTrackingTouch -> {
                            resumeAfterSeek = player.isPlaying()
                            player.pause()
                            seekPosition = player.getCurrentPosition(TimeUnit.MILLISECONDS)
                            player.prepareAt(seekPosition)

                        }
                        is VideoSeekEvent.Seeking -> {
                            // Each drag step is reported to the metrics session and also becomes
                            // the new target.
                            player.getMetricsSession().onPositionChanged(it.position)
                            seekPosition = it.position
                        }
                        VideoSeekEvent.StopTrackingTouch -> {
                            // The seek happens once, on release, rather than on every drag step.
                            player.seekTo(seekPosition)
                            if (resumeAfterSeek)
                                player.start()

                            // After the segment at the target resolves, seekPosition is replaced
                            // with the position the player actually reached.
                            addDisposable(player.getSegmentAt(seekPosition).subscribe({
                                seekPosition = player.getCurrentPosition(TimeUnit.MILLISECONDS)
                            }, { Logger2.error().log(it) }))
                        }
                    }
                },
                onError = { Logger2.error().log(it) }))
    }

    private fun subscribeSeekBarProgress(player: MediaPlayer) {
        addDisposable(player.observePosition(POSITION_UPDATE_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // keep max in sync with the duration
                    val maxTime = player.getDuration().coerceAtLeast(0)
                    if (seekBar.max != maxTime) seekBar.max = maxTime
                    seekBar.progress = it
                }, { Logger2.error().log(it) }))
    }

    private fun bindAdEvents(adsManager: AdPlayer?, duration: Int) {
        // Without an ad player there are no marker updates to follow.
        if (adsManager == null) return
        addDisposable(adsManager.observeProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // notify the seek bar of any changes
                    seekBar.setAdMarkers(adsManager.getAdBreakMarkers(duration))
                }, { Logger2.error().log(it) }))
    }

    /**
     * The format depends on the bar's total length, so both labels share it. For example, max
     * 5,400,000 ms is 90 minutes, which is over 60, so hours are shown. A max of 1,500,000 ms
     * gives 25 minutes, which is padded minutes. A max of 300,000 ms gives 5 minutes, which is
     * plain minutes.
     */
    override fun onTimeChanged(position: Int) {
        val minutesPerHour = TimeUnit.HOURS.toMinutes(1L)
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(seekBar.max.toLong())
        // Time left is measured from the bar's max, not from the player's duration.
        val remaining = seekBar.max - position
        val minutes = totalMinutes.rem(minutesPerHour)
        val timeFormat = when {
            totalMinutes > minutesPerHour -> TimeFormat.HoursMinutesSecondsFormat
            minutes > 9L -> TimeFormat.PaddedMinutesSecondsFormat
            else -> TimeFormat.MinutesSecondsFormat
        }

        currentTime.text = formatMillis(position, timeFormat)
        remainingTime.text = formatMillis(remaining, timeFormat)
    }

    override fun bind(player: MediaPlayer) {
        // A negative duration becomes 1 so the bar keeps a non-empty range.
        seekBar.max = if(player.getDuration() < 0) 1 else player.getDuration()
        streamType = player.getStreamInfo().streamType
        configuration = player.getStreamInfo().controlConfiguration
        // Live streams pin the bar at its end and skip position polling.
        if (streamType == VideoPlayerStreamType.LIVE) {
            seekBar.progress = seekBar.max
        } else {
            subscribeSeekBarProgress(player)
        }

        // Buffered percentage is drawn as secondary progress for every stream type.
        addDisposable(player.observeBufferPercent().subscribe({
                    seekBar.setSecondaryProgressPercentage(it)
        }, { Logger2.error().log(it) }))

        // Drag seeking is enabled only for full controls on on-demand streams. Otherwise the bar
        // is hidden from accessibility and guarded against touch.
        if (configuration == ControlConfiguration.ALL && streamType == VideoPlayerStreamType.ON_DEMAND) {
            seekBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            seekBar.restoreSeekListener()
            bindSeekEvents(player)
        } else {
            seekBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            seekBar.installTouchGuard()
        }
        // Subscribes for later marker changes and also draws the current markers right away. If
        // mediaSession is null, null is passed as the markers.
        bindAdEvents(player.mediaSession, player.getDuration())
        seekBar.setAdMarkers(player.mediaSession?.getAdBreakMarkers(player.getDuration()))
    }

    /**
     * Hides every view, whatever the stream type.
     */
    override fun hide() {
        seekBar.setGone()
        liveIndicator.setGone()
        liveText.setGone()
        currentTime.setGone()
        remainingTime.setGone()
    }

    /**
     * Shows the live views or the time labels, depending on the stream type stored by bind.
     */
    override fun show() {
        seekBar.show()
        if (streamType == VideoPlayerStreamType.LIVE) {
            liveIndicator.show()
            liveText.show()
        } else {
            currentTime.show()
            remainingTime.show()
        }
    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags emit Seeking, so progress set by position polling never triggers a seek.
        if (fromUser)
            events.onNext(VideoSeekEvent.Seeking(progress))
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        events.onNext(VideoSeekEvent.StartTrackingTouch)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        events.onNext(VideoSeekEvent.StopTrackingTouch)
    }
}
