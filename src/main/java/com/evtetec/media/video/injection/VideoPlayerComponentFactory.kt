/*
 * Builds a VideoPlayerComponent for one fragment by feeding a builder its fragment module, its
 * dependencies and its MVI cycle options.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.mvi.MviCycleOptions
import player.fragments.MediaPlayerFragment

class VideoPlayerComponentFactory {

  /**
   * Each call creates fresh modules, so components built for different fragments share no module
   * instances.
   */
  fun createComponent(
    builder: VideoPlayerComponent.Builder,
    fragment: MediaPlayerFragment,
    dependencies: VideoPlayerDependencies
  ): VideoPlayerComponent =
    builder
      .withModule(
        VideoPlayerFragmentModule(fragment)
      )
      .withDependencies(dependencies)
      .withMviCycleCustomization(
        MviCycleCustomizationModule(
          MviCycleOptions(true)
        )
      )
      .build()
}
