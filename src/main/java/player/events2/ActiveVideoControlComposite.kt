package player.events2

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar

/**
 * @suppress
 */
data class ActiveVideoControlComposite(
    val parentContainer: ViewGroup?,
    val metadataTitleTextView: TextView?,
    val metadataTagsTextView: TextView?,
    val metadataLogoImageView: ImageView?,
    val metadataContainerView: View?,
    val controlsParentView: View?,
    val loadingView: ProgressBar?,
    val errorContainerView: View?,
    val errorTitleTextView: TextView?,
    val errorMessageTextView: TextView?,
    val errorCodeTextView: TextView?,
    val errorReplayView: View?,
    val controlsBackground: View?,
    val topControlViewsContainer: ViewGroup?,
    val playbackControlViewsContainer: ViewGroup?,
    val transportControlViewsContainer: ViewGroup?,
    val exitControlView: View?,
    val playPauseImageView: ImageView?,
    val rewindView: View?,
    val fastForwardView: View?,
    val adControlsBackground: View?,
    val adIndicatorView: View?,
    val adCountdownTimerView: TextView?,
    val captionView: View?,
    val settingsView: View?,
    val settingsCloseView: View?,
    val muteImageView: ImageView?,
    val presentationImageView: ImageView?,
    val overflowMenuImageView: ImageView?,
    val expandableTravelSeekBar: ExpandableTravelSeekBar?,
    val currentTimeTextView: TextView?,
    val remainingTimeTextView: TextView?,
    val liveIndicator: ImageView?,
    val liveTextView: TextView?,
    val replayIcon: TextView?,
    val thumbnailContainer: ViewGroup?,
    val thumbnailImage: ImageView?,
    val thumbnailFallBack: ImageView?,
    val bookmarkContainer: View?,
    val bookmarkImageView: ImageView?,
    val bookmarkLoading: ProgressBar?,
    val shareVideoView: ImageView?,
    val surfaceView: SurfaceView?,
    val skipNextView: View?,
    val skipPreviousView: View?,
    val learnMoreView: View?,
    private val castButtonView: ViewStub?,
    val castDisplayNameTextView: TextView?
)
