/*
 * Declares the MVI component for the video player, typed by its intents and view states, along
 * with the builder that assembles it.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.media.video.view.VideoIntent
import com.evtetec.media.video.viewmodel.VideoPlayerViewState

abstract class VideoPlayerComponent :
  MviComponent<VideoIntent, VideoPlayerViewState>() {
  /**
   * Each with-call supplies one module and returns the builder for chaining, and build produces
   * the component.
   */
  interface Builder {
    fun withModule(
      videoPlayerFragmentModule: VideoPlayerFragmentModule
    ): Builder

    fun withDependencies(
      videoPlayerDependencies: VideoPlayerDependencies
    ): Builder

    fun withMviCycleCustomization(
      mviCycleCustomizationModule: MviCycleCustomizationModule
    ): Builder

    fun build(): VideoPlayerComponent
  }
}
