/*
 * Creates the video player's view-model layer: a controls config, the result factory, the action
 * processor, the reducer, and the view model that combines them. The objects built by the earlier
 * methods are the inputs of createVideoPlayerViewModel, which stores the view model in the
 * fragment's ViewModelStore.
 */
package com.evtetec.media.video.injection

import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import app.android.StringResources
import app.content.UrlProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.media.VideoSource
import app.media.context.MediaPlayerContextHolder
import app.player.config2.VideoPlayerConfiguration
import app.player.telemetry.CourierRepository
import app.player4.PlayerEventStore
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.evtetec.media.video.viewmodel.VideoActionProcessor
import com.evtetec.media.video.viewmodel.VideoPlayerReducer
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.model.core.FeatureContext
import io.reactivex.Completable
import io.reactivex.Single
import media.player.config.VideoPlayerControlsConfig
import media.resolve.MediaIdResolver
import player.fragments.MediaPlayerFragment
import player.R

class VideoPlayerViewModelModule {
  /**
   * Saving follows the runtime player configuration, while sharing and muting are fixed by boolean
   * resources and so vary only by build or resource qualifier.
   */
  fun createControlsConfig(
    resources: Resources,
    videoPlayerConfiguration: VideoPlayerConfiguration
  ) =
    VideoPlayerControlsConfig(
      enableSaving = videoPlayerConfiguration.enableSaving,
      enableSharing = resources.getBoolean(R.bool.enableSharing),
      enableMuting = resources.getBoolean(R.bool.enableMuting),
    )

  /**
   * Arguments are passed by position, so their order here must match the VideoPlayerResultFactory
   * constructor. mediaIdResolver may be null and is forwarded unchanged.
   */
  fun createResultFactory(
    oneIdRepository: OneIdRepository,
    mediaPlayerRepository: MediaPlayerRepository,
    videoRepository: VideoSource,
    meteringRepository: UrlProvider,
    stringHelper: StringResources,
    courier: SendingCourier,
    featureContext: FeatureContext.FeatureContextBuilder,
    videoPlayerControlsConfig: VideoPlayerControlsConfig,
    videoPlayerConfiguration: VideoPlayerConfiguration,
    mediaIdResolver: MediaIdResolver?,
    authenticationPredicate: () -> Single<Boolean>,
    dismissBannerAction: (Boolean) -> Completable
  ): VideoPlayerResultFactory =
    VideoPlayerResultFactory(
      oneIdRepository,
      mediaPlayerRepository,
      videoRepository,
      meteringRepository,
      stringHelper,
      courier,
      featureContext,
      videoPlayerControlsConfig,
      videoPlayerConfiguration,
      mediaIdResolver,
      authenticationPredicate,
      dismissBannerAction
    )

  fun createSideEffectFactory(
    mediaPlayerBuilderContext: MediaPlayerContextHolder,
    mediaPlayerEventRelay: PlayerEventStore,
    courierRepository: CourierRepository
  ): VideoActionProcessor =
    VideoActionProcessor(
      mediaPlayerBuilderContext,
      mediaPlayerEventRelay,
      courierRepository
    )

  /**
   * Takes no inputs and returns a new reducer on each call.
   */
  fun createViewStateFactory(): VideoPlayerReducer =
    VideoPlayerReducer()

  fun createVideoPlayerViewModel(
    fragment: MediaPlayerFragment,
    resultFactory: VideoPlayerResultFactory,
    viewStateFactory: VideoPlayerReducer,
    sideEffectFactory: VideoActionProcessor,
    defaultViewState: VideoPlayerViewState,
    exceptionHandler: (String, Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
  ): VideoPlayerViewModel {
    // The provider lambda runs only when the fragment has no stored VideoPlayerViewModel yet.
    // After a configuration change the existing instance is returned, and the factories passed to
    // this call are not used.
    val viewModelFactory = ViewModelFactoryBuilder()
      .addProvider(VideoPlayerViewModel::class.java) {
        VideoPlayerViewModel(
          resultFactory = resultFactory,
          viewStateFactory = viewStateFactory,
          sideEffectFactory = sideEffectFactory,
          defaultViewState = defaultViewState,
          exceptionHandler = {
            exceptionHandler(VideoPlayerViewModel::class.java.name, it)
          },
          breadCrumber = breadCrumber
        )
      }.build()
    // Scoping to the fragment keeps the view model alive across that fragment's configuration
    // changes and clears it when the fragment is finally destroyed.
    return ViewModelProvider(
      fragment,
      viewModelFactory
    )[VideoPlayerViewModel::class.java]
  }
}
