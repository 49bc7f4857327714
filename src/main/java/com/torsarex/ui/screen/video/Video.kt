/*
 * Hosts a full-screen video player for one request: after inflation it injects dependencies, binds
 * child views and attaches a cast media connection, and the presenter then calls setupForMedia and
 * openVideoUri to configure and start playback. setupPlayer swaps the controller's own control
 * bars for this view's header and control bar, and the prepared listener turns captions on either
 * on the cast device or locally. Player callbacks toggle the bars and show end content, and the
 * bars auto-hide after a delay only while no cast session is connected. Related items arrive
 * through the callback built by getRelatedCallback, and detaching clears the connection and
 * releases the media.
 */
package com.torsarex.ui.screen.video

import com.torsarex.model.ChannelModel
import com.torsarex.model.EpisodeModel
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.model.FeedResponseMapper
import com.torsarex.dagger.DaggerService
import com.torsarex.flow.Segue
import com.torsarex.model.article.ArticleBodyVideoModel
import com.torsarex.model.feed.FeedBodyModel
import com.torsarex.model.video.ClipModel
import com.torsarex.mortar.PresentedConstraintLayout
import com.torsarex.ui.screen.video.screen.VideoScreenComponent
import com.torsarex.ui.view.scroll.HorizontalScroll
import com.torsarex.ui.view.video.TorsaRexCaptionPanel
import com.torsarex.ui.view.video.TorsaRexControlBar
import com.torsarex.ui.view.video.TorsaRexErrorPanel
import com.torsarex.ui.view.video.TorsaRexVideoHeaderView
import com.garlavo.android.chromecast.NLCast
import com.garlavo.android.chromecast.nlplayer.NLCastMediaConnection
import com.garlavo.android.chromecast.provider.NLCastProvider
import com.garlavo.android.tracking.core.NLTracking
import com.garlavo.media.control.MediaControl
import com.garlavo.media.control.MediaRequest
import com.garlavo.media.control.VideoController
import com.garlavo.media.control.impl.CommonVideoController
import com.garlavo.media.control.impl.CommonVideoView

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * Fields marked with BindView are assigned by ButterKnife in onFinishInflate, so no method that
 * touches them may run before inflation finishes.
 */
@Segue(type = Segue.Type.FADE)
class Video(context : Context, attrs : AttributeSet) : PresentedConstraintLayout<VideoPresenter>(context, attrs)
{
    @BindView(R.id.background)
    lateinit var background : ViewGroup

    @BindView(R.id.caption_panel)
    lateinit var captionPanel : TorsaRexCaptionPanel

    @BindView(R.id.controlbar)
    lateinit var controlBar : TorsaRexControlBar

    @BindView(R.id.header_content_view)
    lateinit var headerView : TorsaRexVideoHeaderView

    /**
     * Playback control layer; setupPlayer replaces its control bars, and the same instance is
     * released in onDetachedFromWindow.
     */
    @BindView(R.id.player)
    lateinit var videoController : CommonVideoController

    /**
     * Used only to leave full screen when the view detaches.
     */
    @BindView(R.id.player_view)
    lateinit var videoView : CommonVideoView

    /**
     * True while a delayed hide is posted, so repeated taps never stack several hides; the posted
     * runnable clears it first.
     */
    private var isHideBarsScheduled : Boolean = false

    /**
     * Not bound by ButterKnife and read only when a related feed succeeds, so it must be assigned
     * before then or the access throws.
     */
    lateinit var feedResponseMapper : FeedResponseMapper

    private val requestRestartListener = object : MediaControl.OnRequestRestartListener
    {
        // Forwards a restart to the presenter only when a position is given, but reports the
        // request as handled either way.
        override fun onRequestRestart(position : Long?) : Boolean
        {
            Timber.d("onRequestRestart: %s", position ?: "null position")
            if (position != null) {
                presenter.restartAt(position)
            }
            return true
        }
    }

    /**
     * With the 4000 ms delay, a tap at 0 ms posts a hide for 4000 ms, and a second tap at 1000 ms
     * posts nothing, so the bars still hide at 4000 ms. When the hide runs while casting is
     * connected, the bars stay visible.
     */
    private fun hideBarsAfterDelay()
    {
        Timber.d("Scheduling bar hide")
        if (!isHideBarsScheduled) {
            isHideBarsScheduled = true
            postDelayed({
                isHideBarsScheduled = false
                if (!NLCast.getManager().isConnected()) {
                    Timber.d("Hiding bars!")
                    controlBar.setRequestedVisible(false)
                    headerView.setRequestedVisible(false)
                }
            }, LONG_HIDE_DELAY.toLong())
        }
    }

    private fun setEvents()
    {
        findViewById<View>(R.id.button_bumper_nav_close).setOnClickListener {
            presenter.navigationPresenter.goBack()
        }
    }

    /**
     * Binds the header to the model matching the request type. An article without a video shows
     * the error panel instead, and onConfigurationChanged calls this again to rebind.
     */
    private fun setupHeader(request : VideoRequest)
    {
        when (request.type) {
            VideoRequest.VideoType.clip -> headerView.bind(request.getModel<ClipModel>())
            VideoRequest.VideoType.channel -> headerView.bind(request.getModel<ChannelModel>())
            VideoRequest.VideoType.episode -> headerView.bind(request.getModel<EpisodeModel>())
            VideoRequest.VideoType.article -> {
                val videoModel = request.getModel<ArticleBodyVideoModel>()
                if (videoModel?.video != null) {
                    headerView.bind(videoModel)
                } else {
                    Timber.d("Article model is missing video!")
                    showError(R.string.label_video_error_title,
                        R.string.label_video_error_message)
                }
            }
        }
    }

    private fun setupMediaConnection()
    {
        // If the cast device is already playing this video, the local controller resumes at the
        // last cast position and the bar shows paused. If a session is connected for other
        // content, its queue is cleared before the new connection is installed.
        if (NLCast.getManager().isCasting(presenter.videoId)) {
            videoController.seekTo(NLCast.getManager().lastValidPosition)
            controlBar.videoPlaying(false)
        } else if (NLCast.getManager().isConnected) {
            NLCast.getManager().clearQueue()
        }
        // clearMediaConnection undoes exactly these two settings.
        videoController.setMediaConnection(NLCastMediaConnection(context))
        videoController.setOnRequestRestartListener(requestRestartListener)
    }

    private fun setupPlayer(request : VideoRequest)
    {
        // Loading text shows until the controller prepares the media.
        videoController.showLoading(videoController.context.getString(R.string.label_video_loading))

        videoController.setFullScreen(true)
        videoController.setSupportFullScreenControls(false)
        videoController.removeSupportedGestures(2)
        videoController.setScreenOnWhilePlaying(true)
        videoController.setDebugViewEnabled(false)

        videoController.setOnPreparedListener(object : MediaControl.OnPreparedListener
        {
            // A connected cast session gets its CC608 and first subtitle track from the caption
            // panel's current choices. Otherwise the closed-caption button appears only when the
            // local media has closed captions or at least one subtitle.
            override fun onPrepared()
            {
                val manager = NLCast.getManager()
                if (manager.isConnected) {
                    // Cast: Set up subtitles.
                    manager.setEnableCC608(captionPanel.closedCaptionsOn())
                    val subtitles = manager.subtitles
                    if (captionPanel.subtitlesOn() && subtitles != null && subtitles.size > 0) {
                        // For now we just pull whatever the first one is.
                        manager.setSubtitle(subtitles[0])
                    }
                } else {
                    Timber.d("Subtitles: %s", videoController.subtitles?.size ?: "none")
                    Timber.d("Has Closed Captions: %s", videoController.hasClosedCaption())
                    val hasSubtitles = (videoController.subtitles != null && videoController.subtitles.size > 0)
                    if (videoController.hasClosedCaption() || hasSubtitles) {
                        controlBar.setClosedCaptionVisible(true)
                        // Passes null when only closed captions exist, so the panel gets no
                        // subtitle list.
                        captionPanel.setSubtitles(if (hasSubtitles) videoController.subtitles else null)
                    }
                    captionPanel.enableCaptions()
                }
            }
        })

        videoController.setCallback(object : MediaControl.SimpleCallback()
        {
            // Keeps the control bar's play state in step with the player.
            override fun onPause(fromResume : Boolean)
            {
                controlBar.videoPlaying(false)
                super.onPause(fromResume)
            }

            override fun onResume(fromPause : Boolean)
            {
                super.onResume(fromPause)
                controlBar.videoPlaying(true)
            }
        })

        // Iterates a copy so removeControlBar can change the controller's list during the loop;
        // the loop variable shadows the field, so it names each existing bar, not this view's.
        for (controlBar in ArrayList<VideoController.ControlBar>(videoController.controlBars)) {
            Timber.d("Removing: %s", controlBar.javaClass.canonicalName)
            videoController.removeControlBar(controlBar)
        }
        // The caption panel is bound to the control bar before both are registered, and the header
        // is added before the control bar.
        captionPanel.bind(controlBar)
        videoController.addSelector(captionPanel)
        videoController.addControlBar(headerView)
        videoController.addControlBar(controlBar)
        background.background = null
    }

    fun clearMediaConnection()
    {
        videoController.setMediaConnection(null)
        videoController.setOnRequestRestartListener(null)
    }

    /**
     * Builds a fresh callback per request. Success with at least one result maps the items and
     * shows up to three in the horizontal scroll under the request title, or an empty title when
     * it is null. Any other response or a network error is only logged.
     */
    fun getRelatedCallback(videoRequest : VideoRequest) : TorsaRexCallback<FeedBodyModel>
    {
        return object : TorsaRexCallback<FeedBodyModel>()
        {
            override fun onComplete(response : Response<*>, model : FeedBodyModel?)
            {
                if (response.isSuccessful && model != null && model.results.isNotEmpty()) {
                    val trackable = presenter.generateAnalyticsRelatedScreenEvent()
                    val contentModels = feedResponseMapper.fromResponses(model.results)

                    // Update horizontal scroll.
                    val scroll = findViewById<View>(R.id.related_content) as HorizontalScroll
                    scroll.setTitle(R.string.label_go_further)
                    scroll.overrideMaxScrollItems(3)
                    scroll.setFeedModelData(presenter.navigationPresenter, videoRequest.title ?: "", contentModels,
                        presenter.actionListener, trackable)
                    scroll.setShowAllHidden()
                    // View.findViewById returns the view itself when its id matches, so this makes
                    // the scroll visible.
                    scroll.findViewById<View>(R.id.related_content).visibility = View.VISIBLE
                } else {
                    Timber.w("Server handed back invalid feed result.")
                }
            }

            override fun onError(call : Call<*>?, throwable : Throwable)
            {
                Timber.e(throwable, "Unable to get related content.")
            }
        }
    }

    /**
     * Fades out the bumper image, then hides it.
     */
    fun hideBumperImage()
    {
        // Once the fade ends the image is set to GONE, so it no longer takes layout space.
        findViewById<View>(R.id.bumper_image).animate().alpha(0f).setDuration(BUMPER_FADE_DURATION.toLong())
            .setListener(object : AnimatorListenerAdapter()
            {
                override fun onAnimationEnd(animation : Animator)
                {
                    findViewById<View>(R.id.bumper_image).visibility = View.GONE
                }
            })
    }

    fun hideFinishedContent()
    {
        // INVISIBLE keeps the layout space of the finished content.
        findViewById<View>(R.id.finished_content).visibility = View.INVISIBLE
    }

    /**
     * Nothing is rebound when the presenter has no request yet.
     */
    override fun onConfigurationChanged(newConfig : Configuration)
    {
        super.onConfigurationChanged(newConfig)
        val request = presenter.request
        if (request != null) {
            setupHeader(request)
            controlBar.handleConfigurationChange()
        }
    }

    override fun onDetachedFromWindow()
    {
        // The connection and restart listener are cleared before the media is released, so no
        // restart is forwarded to the presenter during teardown.
        super.onDetachedFromWindow()
        clearMediaConnection()
        videoView.setFullScreen(false)
        releaseMedia()
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()

        // The layout preview stops here, since injection and binding need a running app.
        if (isInEditMode()) {
            return
        }

        // Injection comes before binding so the presenter is available to the calls below.
        DaggerService.getDaggerComponent<VideoScreenComponent>(context).inject(this)
        ButterKnife.bind(this)

        // Tints the spinner only when the layout contains it.
        if (findViewById<ProgressBar>(R.id.loading_indicator) != null) {
            (findViewById<ProgressBar>(R.id.loading_indicator)).indeterminateDrawable?.setColorFilter(
                ContextCompat.getColor(context, R.color.torsarex_yellow), PorterDuff.Mode.SRC_IN)
        }

        presenter.navigationPresenter.setSupportActionBar(findViewById<Toolbar>(R.id.cast_toolbar))

        // Set colors on horizontal scroll.
        val scroll = findViewById<View>(R.id.related_content) as HorizontalScroll
        scroll.setTitleColor(R.color.white)
        scroll.setScrollCountColor(R.color.white)
        scroll.setShowAllColor(R.color.white)
        setEvents()

        // Reads presenter.videoId, so the presenter must know its video by inflation time.
        setupMediaConnection()

        // A tap outside the header content reveals only the control bar and schedules both bars to
        // hide.
        headerView.setOutsideContentTapListener(object : TorsaRexVideoHeaderView.OutsideContentTapListener
        {
            override fun onTap()
            {
                controlBar.setRequestedVisible(true)
                hideBarsAfterDelay()
            }
        })
    }

    // region Callbacks
    fun onVideoComplete()
    {
        // Hides the bars, then switches to end content.
        videoController.hideControlBar()
        showEndContent()
    }

    fun onVideoStart()
    {
        Timber.d("Moving on...")
        // Both bars show at start; the hide is skipped while casting so cast controls stay
        // reachable.
        controlBar.setRequestedVisible(true)
        headerView.setRequestedVisible(true)

        // Don't auto hide for cast.
        if (!NLCast.getManager().isConnected) {
            hideBarsAfterDelay()
        }
    }
    // endregion

    // region Video Methods
    fun openVideoUri(provider : NLCastProvider?, uri : String, contentId : String?, type : String?, progress : Int)
    {
        // A progress of 0 or below starts from the beginning; a positive value is multiplied by
        // VideoPresenter.PROGRESS_SCALE to get the seek position. Media analytics are set only
        // when both contentId and type are given, and a null provider leaves the request without a
        // cast provider.
        Timber.d("Opening Media: %s => %s", contentId, uri)

        findViewById<Toolbar>(R.id.cast_toolbar).visibility = View.VISIBLE
        val request = MediaRequest(uri)
        if (provider != null) {
            request.putParam(NLCastProvider.KEY, provider)

        }
        if (progress > 0) {
            request.setSeekWhenPrepared(progress.toLong() * VideoPresenter.PROGRESS_SCALE)
        }
        if (contentId != null && type != null) {
            videoController.setMediaAnalytics(
                NLTracking.getInstance().getMediaAnalytics(presenter.generateTrackingParams(contentId, type))
            )
        }
        videoController.openMedia(request)
    }

    fun releaseMedia()
    {
        videoController.releaseMedia()
    }
    // endregion

    // region View Methods
    fun showBumperImage()
    {
        // Resets alpha to 0 so the fade always starts from transparent.
        findViewById<View>(R.id.bumper_image).visibility = View.VISIBLE
        findViewById<View>(R.id.bumper_image).alpha = 0f
        // Clearing the listener stops a pending fade-out from setting the image to GONE after it
        // has been shown again.
        findViewById<View>(R.id.bumper_image).animate().setListener(null).alpha(1f).setDuration(BUMPER_FADE_DURATION.toLong())
    }
    // endregion

    // region Presenter Methods
    /**
     * Readies the player and the header for the request, before it is opened or its end content
     * shown.
     */
    fun setupForMedia(request : VideoRequest)
    {
        // The header may call showError for an article without video, after the player is already
        // configured.
        setupPlayer(request)
        setupHeader(request)
    }

    fun showDelayedHeader()
    {
        // Shows the controller's bars and the header's end-content bar without hiding the finished
        // content.
        videoController.showControlBar()
        headerView.showEndContentBar()
    }

    fun showEndContent()
    {
        // The control bar is removed from the controller so it stays hidden during end content;
        // the presenter is told last.
        videoController.removeControlBar(controlBar)
        headerView.showEndContentBar()

        findViewById<ConstraintLayout>(R.id.finished_content).visibility = View.VISIBLE
        presenter.showEndContent()
    }

    fun showError(title : Int, message : Int)
    {
        // Hides the controls before the error panel shows the given string resources.
        findViewById<View>(R.id.video_controls).visibility = View.GONE
        (findViewById<View>(R.id.video_error_popup) as TorsaRexErrorPanel).show(title, message)
    }

    fun showLoading(show : Boolean)
    {
        // GONE, not INVISIBLE, so the indicator takes no space when hidden.
        findViewById<View>(R.id.loading_indicator).visibility = if (show) View.VISIBLE else View.GONE
    }
    // endregion

    companion object
    {
        // Fade length in milliseconds, used both to show and to hide the bumper image.
        val BUMPER_FADE_DURATION = 1000L

        // Auto-hide delay in milliseconds, converted to Long when posted.
        val LONG_HIDE_DELAY = 4000

        val SHORT_HIDE_DELAY = 2500L
    }
}
