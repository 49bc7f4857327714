package com.evtetec.media.video.view

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.PlayerBinding
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.google.android.material.textview.MaterialTextView

/**
 * The binding is held for this factory's lifetime, and each call builds a new SeekBarViewSet over
 * the same brightnessPanel views.
 */
internal class TransportViewFactory(private val fragmentVideoPlayerBinding: PlayerBinding) {

    /**
     * Create a transport view state.
     *
     * @param seekBarVisible If true the [SeekBarViewSet] with all the views required for the seek bar
     * functionality will be created, otherwise null.
     *
     * @return [SeekBarViewSet]
     */
    fun createTransportState(
        seekBarVisible: Boolean
    ): SeekBarViewSet? = fragmentVideoPlayerBinding.brightnessPanel.run {
        // A null result means no seek bar views are wired, so nothing downstream can touch the
        // transport views.
        if (seekBarVisible) {
            SeekBarViewSet(
                root = root,
                seekBar = transportSeekBar,
                position = transportPosition,
                duration = transportDuration,
                liveIndicator = transportLiveIndicator,
                liveText = transportLiveText,
            )
        } else {
            null
        }
    }
}
