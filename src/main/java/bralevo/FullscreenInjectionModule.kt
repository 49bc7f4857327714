package bralevo

import app.player.config2.VideoPlayerConfiguration
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerDependencies

/**
 * The fullscreen video player's dependencies, from the application's telemetry, and the
 * configuration its player runs with.
 */
class FullscreenInjectionModule {

    fun provideFullscreenVideoPlayerDependencies(telemetryComponent: TelemetryComponent): FullscreenVideoPlayerDependencies =
        FullscreenVideoPlayerDependencies(
            courier = telemetryComponent.courier,
            breadCrumber = telemetryComponent.sentryLogger
        )

    /**
     * The fullscreen player saves and has settings, and may go to picture in picture; it fills
     * the screen rather than resizing.
     */
    fun provideVideoPlayerConfiguration(): VideoPlayerConfiguration =
        VideoPlayerConfiguration(
            enableSaving = true,
            enableSettings = true,
            enablePictureInPicture = true
        )
}
