/*
 * A video control bar with play/pause, a captions button, a seek bar and two timecode labels.
 * onFinishInflate fetches the repository and navigation presenter from the VideoScreenComponent
 * and builds the audio focus request. bind must run after that, because handleConfigurationChange
 * reads navPresenter. bind attaches a CommonVideoController and registers the single SeekAdapter
 * as seek observer, SeekBar listener and seek provider. Starting playback requests audio focus,
 * and losing focus toggles playback back through onPlayPause.
 */
package com.torsarex.ui.view.video

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.OnClick
import com.torsarex.R
import com.torsarex.dagger.DaggerService
import com.torsarex.repo.VideoRepository
import com.torsarex.ui.screen.video.screen.VideoScreenComponent
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.TypographicTextView
import com.garlavo.android.chromecast.NLCast
import com.garlavo.media.control.VideoController
import com.garlavo.media.control.impl.CommonVideoController
import com.garlavo.media.core.DataType
import java.util.Locale

class TorsaRexControlBar : TorsaRexControlBase {
    /**
     * Milliseconds to wait after a scrub ends before hiding the controls.
     */
    companion object { private var POST_SCRUB_HIDE_DELAY = 1000L }

    private var audioManager: AudioManager? = null
    /**
     * Only built on API 26 and above, so it stays null on older devices.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Null until bind, so any call that goes through it does nothing before then.
     */
    private var videoController: CommonVideoController? = null

    private val seekAdapter = SeekAdapter()

    lateinit var videoRepository: VideoRepository

    lateinit var navPresenter: NavigationPresenter

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Any loss of focus, whether ducking, transient or permanent, calls onPlayPause to pause
     * playback if it is running. This is skipped while casting.
     */
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // The `== false` comparison also fails when the controller or its player is null, so
            // no toggle happens then.
            if (!NLCast.getManager().isConnected && videoController?.rawPlayer?.isPaused == false) onPlayPause()
        }
    }

    private fun requestAudio() {
        // API 26+ requests focus with the prebuilt request object; older versions pass the
        // listener with STREAM_MUSIC directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.requestAudioFocus(it) }
        } else {
            audioManager?.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    fun bind(videoController: CommonVideoController) {
        // Runs first so the captions icon matches the current orientation and device.
        handleConfigurationChange()

        findViewById<AppCompatImageView>(R.id.video_closed_caption_button).visibility = View.VISIBLE
        // The captions button is shown, but it stays dimmed and disabled until
        // setClosedCaptionVisible(true).
        setClosedCaptionVisible(false)

        this.videoController = videoController
        visibility = View.VISIBLE

        findViewById<SeekBar>(R.id.video_seek_bar).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.torsarex_video_controls).visibility = View.VISIBLE
        videoController.addSeekStateObserver(seekAdapter)
        findViewById<SeekBar>(R.id.video_seek_bar).setOnSeekBarChangeListener(seekAdapter)
        videoController.addSeekStateProvider(seekAdapter)
    }

    fun handleConfigurationChange() {
        // Captions icon with label in landscape or on tablets
        var drawableRes = R.drawable.ic_video_captions_no_label
        if (navPresenter.isLandscape() || navPresenter.isTablet()) {
            drawableRes = R.drawable.ic_video_caption
        }
        findViewById<AppCompatImageView>(R.id.video_closed_caption_button).setImageResource(drawableRes)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor, where the Dagger lookup and system services are not
        // available.
        if (!isInEditMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(afChangeListener)
                        .build()
            }
            ButterKnife.bind(this)
            videoRepository = (DaggerService.getDaggerComponent<VideoScreenComponent>(context)).videoRepository()
            navPresenter = (DaggerService.getDaggerComponent<VideoScreenComponent>(context)).navigationPresenter()

            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Removing the padding and bringing the bar to the front lets it span the full width
            // and draw over its siblings.
            findViewById<SeekBar>(R.id.video_seek_bar).setPadding(0, 0, 0, 0)
            findViewById<SeekBar>(R.id.video_seek_bar).bringToFront()
        }
    }

    @OnClick(R.id.video_pause_button, R.id.video_play_button)
    fun onPlayPause() {
        // Returns without changing the buttons when there is no controller or player.
        val mediaPlayer = videoController?.rawPlayer ?: return

        // Both buttons route here, and the choice follows the player's paused state rather than
        // which button was tapped.
        if (mediaPlayer.isPaused) {
            mediaPlayer.start()
            videoPlaying(true)
        } else {
            mediaPlayer.pause()
            videoPlaying(false)
        }
    }

    fun setClosedCaptionVisible(closedCaptionVisible: Boolean) {
        val icon = if (closedCaptionVisible) R.color.white else R.color.less_opaque_white
        findViewById<AppCompatImageView>(R.id.video_closed_caption_button).setColorFilter(ContextCompat.getColor(context, icon))

        // While disabled, the button ignores taps.
        findViewById<AppCompatImageView>(R.id.video_closed_caption_button).isEnabled = closedCaptionVisible
    }

    fun setOnCaptionClickListener(onCaptionClickListener: View.OnClickListener) {
        findViewById<AppCompatImageView>(R.id.video_closed_caption_button).setOnClickListener(onCaptionClickListener)
    }

    fun setSubtitles(subtitle: DataType.IdLanguage) {
        videoController?.switchSubtitle(subtitle)
    }

    fun videoPlaying(isPlaying: Boolean) {
        // Focus is requested only when playback starts; pausing does not give it back.
        if (isPlaying) requestAudio()

        findViewById<AppCompatImageView>(R.id.video_play_button).visibility = if (isPlaying) View.GONE else View.VISIBLE
        findViewById<AppCompatImageView>(R.id.video_pause_button).visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    inner class SeekAdapter : SeekBar.OnSeekBarChangeListener, VideoController.SeekStateObserver, VideoController.SeekStateProvider {
        private var listener: VideoController.SeekStateProvider.OnSeekStateChangeListener? = null
        /**
         * Kept as one lambda instance so the same reference is posted each time.
         */
        private val hideDelayed: () -> Unit = { setRequestedVisible(false) }

        /**
         * For 3,725,000 ms: hours 1, leaving 125,000; minutes 2, seconds 5. Hours are folded into
         * minutes, giving "62" and "05".
         */
        private fun setTime(tv: TextView?, time: Long) {
            var t = time
            val hours = t / 3600000
            t -= hours * 3600000
            val minutes = t / 60000
            t -= minutes * 60 * 1000
            val seconds = t / 1000

            val minutesStr = String.format(Locale.getDefault(), "%02d", hours * 60 + minutes)
            val secondsStr = String.format(Locale.getDefault(), "%02d", seconds)

            tv?.text = String.format(resources.getString(R.string.video_timecode), minutesStr, secondsStr)
        }

        /**
         * For example, progress 250 with max 1000 gives 0.25.
         */
        override fun getPercent(): Float {
            return findViewById<SeekBar>(R.id.video_seek_bar).progress.toFloat() / findViewById<SeekBar>(R.id.video_seek_bar).max
        }

        override fun getSeekPosition(): Long {
            // In seek bar units, not milliseconds.
            return findViewById<SeekBar>(R.id.video_seek_bar).progress.toLong()
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Ignores progress set from code, such as the updates in onStateChanged, so player
            // updates are not echoed back as seeks.
            if (!fromUser) return

            if (isInUse) {
                listener?.onSeekStateChanged(this, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Setting isInUse lets onProgressChanged forward drag positions while playback is
            // paused.
            isInUse = true
            videoController?.rawPlayer?.pause()
            setRequestedVisible(true)
        }

        override fun onStateChanged(seekState: VideoController.SeekState) {
            // The position label uses seekState.position, while the bar below uses mediaOffset.
            setTime(findViewById<TypographicTextView>(R.id.video_timecode_position), seekState.position)
            setTime(findViewById<TypographicTextView>(R.id.video_timecode_length), seekState.duration)

            // Skips the update while the duration is unknown or zero. With max 1000, an offset of
            // 30,000 and a duration of 120,000, progress becomes 250.
            if (seekState.duration > 0) {
                findViewById<SeekBar>(R.id.video_seek_bar).progress = (findViewById<SeekBar>(R.id.video_seek_bar).max * (seekState.mediaOffset.toFloat() / seekState.duration)).toInt()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            isInUse = false
            listener?.onSeekStateChanged(this, seekBar.progress)

            val mediaPlayer = videoController?.rawPlayer
            if (mediaPlayer != null) {
                // For example, a percent of 0.25 against a 120,000 ms duration seeks to 30,000.
                // Playback then resumes even if it was paused before the drag.
                val seekTo = (percent * mediaPlayer.duration).toLong()
                videoController?.seekTo(seekTo)
                mediaPlayer.start()
                videoPlaying(true)
            }

            // The bar hides automatically only when not casting.
            if (!NLCast.getManager().isConnected) {
                videoController?.postDelayed(hideDelayed, POST_SCRUB_HIDE_DELAY)
            }
        }

        override fun setOnSeekStateChangeListener(onSeekStateChangeListener: VideoController.SeekStateProvider.OnSeekStateChangeListener) {
            // Only one listener is held, so a later call replaces the earlier one.
            listener = onSeekStateChangeListener
        }
    }

}
