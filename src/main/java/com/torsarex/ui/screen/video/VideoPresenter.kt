/*
 * Drives the video screen: when a view loads, it either shows the end content of an already
 * finished request or resolves the request's video and plays it on the device or sends it to a
 * connected cast session. Local playback initialises the garlavo SDK if needed, fetches a publish
 * point through RxGarlavo, runs it through LoadingFlow alongside an optional bumper image, then
 * concatenates videoFlow, which watches the media controller until playback completes. The shared
 * request carries progress, finished and cast-setup state across these steps, while videoProcess
 * and castProcess hold the active subscriptions so each new attempt and dropView can dispose them.
 * Analytics screens and events are tagged with metadata derived from the request type.
 */
package com.torsarex.ui.screen.video

import android.os.Bundle

import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.AnalyticsScreen
import com.torsarex.analytics.DelayedScreenTrackable
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.PropType
import com.torsarex.api.model.video.GarlavoVideoModel
import com.torsarex.app.AppPreferences
import com.torsarex.flow.Layout
import com.torsarex.model.CommonContentModel
import com.torsarex.repo.FeedRepository
import com.torsarex.ui.adapter.ModelActionListener
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.SchedulersProvider
import com.torsarex.util.garlavo.Garlavo
import com.torsarex.util.garlavo.GarlavoClient
import com.torsarex.util.garlavo.RxGarlavo
import com.garlavo.android.chromecast.NLCast
import com.garlavo.android.chromecast.provider.NLCastBase
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaProgramParams
import com.garlavo.media.control.MediaControl
import com.garlavo.services.response.NLSPublishPointResponse

import icepick.Icepick

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import mortar.ViewPresenter

import timber.log.Timber

/**
 * The request is mutable and nullable; most methods guard it with null checks or let, while some
 * dereference it with !! and so rely on it being set.
 */
@Layout(R.layout.screen_video) class VideoPresenter(
        internal var request: VideoRequest?,
        val navigationPresenter: NavigationPresenter,
        private val garlavo: Garlavo,
        private val feedRepository: FeedRepository,
        private val appPrefs: AppPreferences,
        private val analytics: TorsaRexAnalytics,
        private val schedulers: SchedulersProvider)
    : ViewPresenter<Video>() {

    companion object {
        /**
         * Factor between milliseconds and the request's progress unit: restartAt divides a
         * millisecond position by it, so 95000 ms becomes progress 95.
         */
        val PROGRESS_SCALE = 1000
        private val MAX_INTERPOST_OFFSET = (30 * PROGRESS_SCALE).toLong()
        /**
         * Milliseconds onLoad waits, after showing end content for a finished request, before
         * showing the delayed header.
         */
        private val SDK_SHOW_HEADER_DELAY = 300
        /**
         * Milliseconds the bumper image stays up in bumperFlow before the loading indicator
         * replaces it.
         */
        private val BUMPER_IMAGE_DURATION = 5000
    }

    /**
     * Wraps a single ModelActionListener so every click is tracked as a GO_FURTHER event before
     * the wrapped listener handles it.
     */
    val actionListener: ModelOnClickListener<CommonContentModel> = object : ModelOnClickListener<CommonContentModel> {
        var action: ModelActionListener = ModelActionListener(navigationPresenter, true)

        override fun onClicked(model: CommonContentModel) {
            analytics.trackEvent(AnalyticsEvent.GO_FURTHER, model, null)

            action.onClicked(model)
        }
    }

    /**
     * Subscription for local playback; setupProcess disposes it before starting a new one, and
     * dropView disposes it when the view goes away.
     */
    private var videoProcess: Disposable? = null
    /**
     * Subscription for a cast request, disposed the same way by openCast and dropView.
     */
    private var castProcess: Disposable? = null
    private var skipBumper: Boolean = false

    override fun onLoad(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Reset on every load, so a new view starts with the bumper enabled unless the request
        // reports the video as already watched.
        skipBumper = false
        // A finished request goes straight to end content instead of replaying; showEndContent
        // sets this flag, so returning to the screen after playback lands here.
        if (request != null && request!!.isFinished) {
            view?.let {
                it.setupForMedia(request!!)
                it.showEndContent()
                it.postDelayed({ it.showDelayedHeader() }, SDK_SHOW_HEADER_DELAY.toLong())
            }
        } else {
            // Any unfinished request, including a fresh one, starts playback from its stored
            // progress.
            openMedia()
        }
    }

    override fun onSave(outState: Bundle?) {
        Icepick.saveInstanceState(this, outState)
    }

    private fun bumperFlow(): Completable {
        // The timer counts on the computation scheduler, and the view callbacks after it are moved
        // back to the main thread by observeOn.
        return Completable.timer(BUMPER_IMAGE_DURATION.toLong(), TimeUnit.MILLISECONDS, schedulers.computationThread())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the flow is subscribed, which LoadingFlow does at the same time as
                    // the publish-point request, so the bumper shows while that request is in
                    // flight.
                    view!!.showBumperImage()
                }.doOnComplete {
                    // After the full bumper duration the image is hidden and loading is shown
                    // until LoadingFlow's zip completes.
                    view!!.hideBumperImage()
                    view!!.showLoading(true)
                }
    }

    /**
     * Builds the string map sent with analytics screens: ID and title are added only when found,
     * while content type and exclusive are always present.
     */
    private fun getAnalyticsMetadata(request: VideoRequest): Map<String, String> {
        var contentId: String? = null
        var title: String? = null
        var isExclusive = false
        var videoType = request.type.name
        val metadata = HashMap<String, String>()

        // Each type reads its ID and title from a different model; for a clip only the first video
        // asset is consulted.
        when (request.type) {
            VideoRequest.VideoType.article -> {
                contentId = request.articleModel?.video?.garlavo?.extId
                title = request.articleModel?.video?.title
                // Article videos override the enum name; other types report it unchanged, so a
                // channel request sends "channel".
                videoType = "article video"
            }
            VideoRequest.VideoType.clip -> {
                contentId = request.clipModel?.assets?.videos?.get(0)?.garlavo?.extId
                title = request.clipModel?.title
                // Only clips can be exclusive: a clip whose model has isLocal true sends "true",
                // every other case sends "false".
                isExclusive = request.clipModel?.isLocal == true
            }
            VideoRequest.VideoType.channel, VideoRequest.VideoType.episode -> {
                contentId = request.garlavoVideo?.extId
                title = request.title
            }
        }

        if (contentId != null) {
            metadata.put(PropType.VIDEO_ID.toString(), contentId)
        }
        if (title != null) {
            metadata.put(PropType.VIDEO_TITLE.toString(), title)
        }
        metadata.put(PropType.CONTENT_TYPE.toString(), videoType)
        metadata.put(PropType.EXCLUSIVE.toString(), isExclusive.toString())

        return metadata
    }

    /**
     * Tests if the bumper flow should be skipped.
     * @return True if the flow should be skipped.
     */
    fun needSkipBumper(): Boolean {
        // True when the request reports the video as already watched, or when the skipBumper flag
        // is set.
        return (request != null && request!!.hasVideoAlreadyBeenWatched()) || skipBumper
    }

    /**
     * Sends the video to the connected cast session, resuming at progress and passing the token
     * both to the request and to the publish point parameters.
     */
    private fun openCast(nlVideo: GarlavoVideoModel, progress: Int, garlavoToken: String) {
        Timber.d("OpenCast: %s", nlVideo.contentId)
        if (view != null) {
            // The view is set up for cast only once per request; the flag stays on the request so
            // later cast attempts skip this step.
            if (request != null && !request!!.isSetupForCast) {
                request!!.setSetupForCast()
                view!!.setupForMedia(request!!)
            }
            Timber.d("Requesting cast.")
            // Any earlier cast request is cancelled first, so only the latest subscription can
            // update the view.
            castProcess?.dispose()
            // The cast request runs on the background scheduler and delivers its result on the
            // main thread.
            castProcess = RxGarlavo.castGarlavo(garlavo, nlVideo, garlavoToken, request?.castImage)
                                   .subscribeOn(schedulers.backgroundThread())
                                   .observeOn(schedulers.mainThread())
                                   .subscribe(object : Consumer<NLCastBase> {
                                       override fun accept(base: NLCastBase?) {
                                           Timber.d("Got video request: %s", base)

                                           // The view can be dropped before the result arrives; in
                                           // that case the result is ignored.
                                           if (view != null) {
                                               if (base != null) {
                                                   // Tracking uses the content ID when present,
                                                   // otherwise the external ID.
                                                   val params = NLTrackingMediaParams(nlVideo.contentId ?: nlVideo.extId)
                                                   params.setMediaType(nlVideo.garlavoType)
                                                   // The tracking map's values are stringified by
                                                   // convert before being handed to the cast base.
                                                   base.setTrackingParams(convert(params.toMap()))
                                                   view!!.onVideoStart()
                                                   // Playback start is reported to the view before the
                                                   // token is added and the cast provider is opened at
                                                   // the stored progress.
                                                   base.publishPointParams.put("ngtoken", garlavoToken)
                                                   view!!.openVideoUri(base.toCastProvider(), "NLGOOGLECAST", nlVideo.contentId, nlVideo.garlavoType, progress)
                                               } else {
                                                   // A null cast base is logged with the video's type
                                                   // and IDs and shown to the user as the generic video
                                                   // error.
                                                   Timber.e(NullPointerException("NLCastBase request was null"), "Bad video data from garlavo: %s %s %s",
                                                            nlVideo.garlavoType, nlVideo.contentId, nlVideo.extId)
                                                   view!!.showError(R.string.label_video_error_title, R.string.label_video_error_message)
                                               }
                                           }
                                       }

                                       // Returns null for a null map; otherwise copies every entry
                                       // with its value turned into a string through toString.
                                       private fun convert(map: Map<String, Any>?): Map<String, String>? {
                                           if (map == null) {
                                               return null
                                           }
                                           val newMap = HashMap<String, String>()
                                           for ((key, value) in map) {
                                               newMap.put(key, value.toString())
                                           }
                                           return newMap
                                       }
                                   }, Consumer<Throwable> { e ->
                                       if (view != null) {
                                           // A blackout error gets its own message; any other
                                           // failure shows the generic video error.
                                           view!!.showError(R.string.label_video_error_title, if (e is GarlavoClient.Blackout) R.string.message_video_error_blackout else R.string.label_video_error_message)
                                       }
                                   })
        }
    }

    /**
     * Entry point for every playback attempt: clears the previous media and end content, then
     * chooses cast or local playback.
     */
    private fun openMedia() {
        if (view != null) {
            view!!.releaseMedia()
            view!!.hideFinishedContent()
            val nlVideo = request?.garlavoVideo
            // A missing request or missing progress starts playback at 0.
            val progress = request?.progress ?: 0
            // Without a video model nothing can play, so the error is logged with the request type
            // and shown instead.
            if (nlVideo == null) {
                val exception = NullPointerException("GarlavoVideoModel was null")
                Timber.e(exception,
                         "Bad video data from the server: %s", request?.type)
                view!!.showError(R.string.label_video_error_title, R.string.label_video_error_message)
                return
            }
            // The cast manager's connection state decides the route each time this runs, so the
            // same request can switch between cast and local playback.
            if (NLCast.getManager().isConnected) {
                openCast(nlVideo, progress, appPrefs.garlavoToken)
            } else {
                openMedia(nlVideo, progress, appPrefs.garlavoToken)
            }
        }
    }

    private fun openMedia(nlVideo: GarlavoVideoModel, progress: Int, garlavoToken: String) {
        if (view != null) {
            // The SDK is initialised at most once; when it is already set up, setupProcess runs
            // directly.
            if (!garlavo.isSdkSetup) {
                // Playback setup continues only from the success callback, after initialisation
                // finishes.
                garlavo.initGarlavo("vcfSzI5EtorPAp4UgrldrBW7IyriUg1gAgfIIXuRjQ6aRdyfWaSUoTvNN/YkplH1hwwAT4C1Mn3ogZSL9mBUZuPvlj59WbwiJijm/WupWQ3vcBD1a6Had1aKMjd0tOMlRi0ItnzQAoLCskZWIlsI3eJ4fHFwkYssxGbbcRUXRki+Ujm3m2JS5luxvnCl4Q9F", object : Garlavo.Callback<Void> {
                    override fun onSuccess(data: Void?) {
                        setupProcess(nlVideo, progress, garlavoToken)
                    }

                    // Initialisation failures are reported like playback failures, with a separate
                    // message for a blackout.
                    override fun onFailure(e: Exception) {
                        if (view != null) {
                            view!!.showError(R.string.label_video_error_title, if (e is GarlavoClient.Blackout) R.string.message_video_error_blackout else R.string.label_video_error_message)
                        }
                    }
                })
            } else {
                setupProcess(nlVideo, progress, garlavoToken)
            }
        }
    }

    /**
     * Builds the local playback chain: publish-point request, LoadingFlow with the bumper, then
     * videoFlow until playback ends.
     */
    private fun setupProcess(nlVideo: GarlavoVideoModel, progress: Int, garlavoToken: String) {
        if (view != null) {
            // Set the loading flow to go after.
            videoProcess?.dispose()
            // The request runs on the background scheduler, LoadingFlow runs on the main thread,
            // and toCompletable drops the response so videoFlow is subscribed only after loading
            // completes.
            videoProcess = RxGarlavo.watchGarlavo(garlavo, nlVideo, garlavoToken)
                                    .subscribeOn(schedulers.backgroundThread())
                                    .observeOn(schedulers.mainThread())
                                    .compose(LoadingFlow(nlVideo, progress))
                                    .toCompletable()
                                    .concatWith(videoFlow())
                                    .subscribe(Action { }, Consumer<Throwable> { e ->
                                        if (view != null) {
                                            // A first failure is not shown; the same chain is
                                            // rebuilt and subscribed once more, and only a failure
                                            // of this second attempt reaches the user.
                                            videoProcess = RxGarlavo.watchGarlavo(garlavo, nlVideo, garlavoToken)
                                                     .subscribeOn(schedulers.backgroundThread())
                                                     .observeOn(schedulers.mainThread())
                                                     .compose(LoadingFlow(nlVideo, progress))
                                                     .toCompletable()
                                                     .concatWith(videoFlow())
                                                     .subscribe(Action { }, Consumer<Throwable> { retryError ->
                                                         if (view != null) {
                                                             // Errors are classified for the message: blackout
                                                             // gets its own text, an invalid response is logged
                                                             // and shown as generic, and anything else is shown
                                                             // as generic.
                                                             if (retryError is GarlavoClient.Blackout) {
                                                                 view!!.showError(R.string.label_video_error_title, R.string.message_video_error_blackout)
                                                             } else if (retryError is RxGarlavo.InvalidResponse) {
                                                                 Timber.e("Response from garlavo is invalid: %s", retryError.toString())
                                                                 view!!.showError(R.string.label_video_error_title, R.string.label_video_error_message)
                                                             } else {
                                                                 view!!.showError(R.string.label_video_error_title, R.string.label_video_error_message)
                                                             }
                                                         }
                                                     })
                                        }
                                    })
        }
    }

    /**
     * Does nothing without a request; episodes share the clip screen, and channels are tracked as
     * live TV.
     */
    private fun triggerAnalyticsScreenEvent() {
        request?.let {
            val type = request!!.type
            analytics.trackScreen(when (type) {
                VideoRequest.VideoType.clip, VideoRequest.VideoType.episode -> AnalyticsScreen.VIDEO_CLIP
                VideoRequest.VideoType.article -> AnalyticsScreen.VIDEO_ARTICLE
                VideoRequest.VideoType.channel -> AnalyticsScreen.LIVE_TV
            }, getAnalyticsMetadata(request!!))
        }
    }

    private fun videoFlow(): Completable {
        // Watches the view's video controller cast to MediaControl; the controller is read when
        // setupProcess builds the chain, not when it is subscribed.
        return RxMediaControl.watch(view!!.videoController as MediaControl)
                .doOnSubscribe {
                    // Runs when loading has finished and concatWith subscribes here, so the screen
                    // event is tracked only once the main video is about to play.
                    view!!.onVideoStart()
                    triggerAnalyticsScreenEvent()
                }
                .doOnError({ e ->
                    Timber.e(e, "Playback Failed.")
                })
                .doOnComplete {
                    // Reported only on normal completion; errors are logged and then passed to the
                    // error handlers in setupProcess.
                    view!!.onVideoComplete()
                }
    }

    /**
     * Releases media on the view being dropped and disposes both subscriptions so no further
     * callbacks start work for it.
     */
    override fun dropView(view: Video?) {
        super.dropView(view)
        view?.releaseMedia()
        view?.clearMediaConnection()

        videoProcess?.dispose()
        castProcess?.dispose()
    }

    /**
     * The request is read when trackScreen is called, not when this object is created, so the
     * request must be set at that time.
     */
    fun generateAnalyticsRelatedScreenEvent(): DelayedScreenTrackable {
        return object : DelayedScreenTrackable {
            override fun trackScreen() {
                analytics.trackScreen(AnalyticsScreen.VIDEO_RELATED, this@VideoPresenter.getAnalyticsMetadata(this@VideoPresenter.request!!))
            }
        }
    }

    /**
     * With a request, the ID is paired with the request's title and rating, and the type argument
     * is not used; without one, the type is set as the media type instead.
     */
    fun generateTrackingParams(id: String, type: String): NLTrackingMediaParams {
        val params: NLTrackingMediaParams
        if (request != null) {
            params = NLTrackingMediaProgramParams(id, request?.title)
            params.put("rating", request?.tvRating)
        } else {
            params = NLTrackingMediaParams(id)
            params.setMediaType(type)
        }
        return params
    }

    /**
     * Content ID with external ID as fallback; null when there is no request or video model.
     */
    val videoId: String?
        get() = request?.garlavoVideo?.contentId ?: request?.garlavoVideo?.extId

    /**
     * Load in a new video and move to play position.
     * @param position Progress index (ms) to start content at.
     */
    fun restartAt(position: Long) {
        Timber.d("Restart at: %d", position)
        // Stores the position in the request's progress unit, e.g. 125400 ms becomes 125, then
        // reruns the whole open flow from that point.
        request?.setProgress((position / PROGRESS_SCALE).toInt())
        openMedia()
    }

    /**
     * Marks the video finished, then loads related content for clips or navigates back for article videos.
     */
    fun showEndContent() {
        request?.let {
            val request = request!!
            // Marking the request finished first makes a later onLoad show end content instead of
            // replaying the video.
            request.setFinished()
            when (request.type) {
                VideoRequest.VideoType.article, VideoRequest.VideoType.channel, VideoRequest.VideoType.episode -> {
                    // Return to the previous content.
                    if (!navigationPresenter.goBack()) {
                        // When there is nothing to go back to, the home screen is opened instead.
                        navigationPresenter.goToHomeScreen(null, true, true)
                    }
                }
                VideoRequest.VideoType.clip -> {
                    // A clip without an ID fetches no related content, but the post-video screen
                    // is still tracked below.
                    if (request.id != null) {
                        feedRepository.fetchFeedRelated(request.id!!, null, view!!.getRelatedCallback(request))
                    }
                }
            }
            analytics.trackScreen(AnalyticsScreen.POST_VIDEO, getAnalyticsMetadata(request))
        }
    }

    /**
     * Open the video and play it.
     */
    inner class LoadingFlow(val nlVideo: GarlavoVideoModel, val progress: Int)
        : SingleTransformer<NLSPublishPointResponse, NLSPublishPointResponse> {

        /**
         * Shows loading up front only when the bumper is skipped; otherwise the bumper covers the
         * wait. The skip check for the zip is made once, when this transformer is applied.
         */
        override fun apply(upstream: Single<NLSPublishPointResponse>): SingleSource<NLSPublishPointResponse> {
            return upstream.doOnSubscribe {
                view!!.setupForMedia(request!!)
                if (needSkipBumper()) {
                    view!!.showLoading(true)
                }
            }.doOnSuccess { response ->
                Timber.d("Start preparing main video.")
                // The main video is opened as soon as the publish point arrives, at the given
                // progress, even while the bumper timer is still running.
                view!!.openVideoUri(null, response.path, nlVideo.contentId, nlVideo.garlavoType, progress)
                // Hiding the bumper here ends the image early when the response arrives first; the
                // zip below still waits for the bumper timer before emitting the response and
                // hiding loading.
                view!!.hideBumperImage()
            }.zipWith(if (needSkipBumper()) Single.just(0) else bumperFlow().toSingleDefault(0),
                      BiFunction<NLSPublishPointResponse, Any, NLSPublishPointResponse> { response, time -> response })
                    .doOnSuccess { view!!.showLoading(false) }
        }
    }
}
