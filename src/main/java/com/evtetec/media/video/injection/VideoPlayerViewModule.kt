/*
 * Builds what the video player view depends on: a connectivity service, the device and prism
 * configs, the helper bundle, and the VideoPlayerView itself. The configs read resources and
 * activity state when they are created, so a new orientation or resource value takes effect only
 * when they are created again.
 */
package com.evtetec.media.video.injection

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.android.ColorResolver
import app.android.SnackbarHelper
import app.android.StringResources
import app.player.config2.VideoPlayerConfiguration
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.video.view.VideoPlayerView
import media.player.config.VideoPlayerDeviceConfig
import media.player.config.VideoPlayerPrismConfig
import player.R
import player.events2.ControlsProvider

class VideoPlayerViewModule {
  fun createConnectivityService(application: Application) =
    ConnectivityService(
      application
    )

  /**
   * Of the whole configuration, only enableSettings reaches the view. Errors from the view are
   * tagged with its class name before they go to the shared handler.
   */
  fun createVideoPlayerView(
    viewHelpers: VideoPlayerViewHelpers,
    videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    videoPlayerPrismConfig: VideoPlayerPrismConfig,
    connectivityService: ConnectivityService,
    courier: SendingCourier,
    videoPlayerConfiguration: VideoPlayerConfiguration,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (String, Throwable) -> Unit,
    fragmentManager: FragmentManager,
    extraControlsBuilder: ControlsProvider
  ): VideoPlayerView {
    return VideoPlayerView(
      viewHelpers = viewHelpers,
      videoPlayerDeviceConfig = videoPlayerDeviceConfig,
      videoPlayerPrismConfig = videoPlayerPrismConfig,
      connectivityService = connectivityService,
      courier = courier,
      enableSettings = videoPlayerConfiguration.enableSettings,
      fragmentManager = fragmentManager,
      extraControlsProvider = extraControlsBuilder,
      savedStateRegistry = savedStateRegistry,
      exceptionHandler = {
        exceptionHandler(VideoPlayerView::class.java.name, it)
      }
    )
  }

  /**
   * Uses the activity's resources, so values that depend on configuration, such as the tablet
   * flag, follow the activity's current configuration.
   */
  fun getActivityResources(activity: Activity): Resources {
    return activity.resources
  }

  /**
   * The tablet flag comes from a boolean resource. Orientation is reduced to landscape or
   * portrait, so any state where isLandscape is false maps to portrait.
   */
  fun createDeviceConfig(
    resources: Resources,
    activityHelper: ActivityHelper
  ) =
    VideoPlayerDeviceConfig(
      resources.getBoolean(R.bool.tablet),
      orientation = if (activityHelper.isLandscape) {
        Configuration.ORIENTATION_LANDSCAPE
      } else {
        Configuration.ORIENTATION_PORTRAIT
      }
    )

  /**
   * The skip step comes from an integer resource. Controls are never shown initially for configs
   * built here.
   */
  fun createPrismConfig(
    resources: Resources
  ) =
    VideoPlayerPrismConfig(
      skipAmountSeconds = resources.getInteger(R.integer.skipAmountSeconds),
      showControlsInitially = false
    )

  /**
   * Only packs its arguments into a VideoPlayerViewHelpers, and no helper is created or changed
   * here.
   */
  fun createViewHelpers(
    activityHelper: ActivityHelper,
    stringHelper: StringResources,
    colorHelper: ColorResolver,
    snackBarHelper: SnackbarHelper,
    resources: Resources
  ) = VideoPlayerViewHelpers(
    activityHelper = activityHelper,
    stringHelper = stringHelper,
    colorHelper = colorHelper,
    snackBarHelper = snackBarHelper,
    resources = resources
  )
}
