/*
 * Builds the player component in one call by binding the dependencies into the given builder, then
 * building it.
 */
package com.evtetec.video.fullscreen.injection

class FullscreenVideoPlayerComponentFactory {

    fun buildComponent(
        builder: FullscreenVideoPlayerComponent.Builder,
        dependencies: FullscreenVideoPlayerDependencies
    ): FullscreenVideoPlayerComponent {
        return builder.setDependencies(dependencies)
            .build()
    }
}
