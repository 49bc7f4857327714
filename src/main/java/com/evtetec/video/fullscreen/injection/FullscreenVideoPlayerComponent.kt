/*
 * Declares the Dagger graph for the fullscreen player, built from four modules: MVI wiring, view
 * model, view and relays.
 */
package com.evtetec.video.fullscreen.injection

import dagger.BindsInstance
import dagger.Component
import app.player.intent.PlayerIntent
import app.mvi.BaseMviViewModel
import app.player.fullscreen.FullscreenVideoPlayerViewState

@Component(
    modules = [
        FullscreenVideoPlayerMviModule::class,
        FullscreenVideoPlayerViewModelModule::class,
        FullscreenVideoPlayerViewModule::class,
        FullscreenVideoPlayerRelayModule::class
    ]
)
abstract class FullscreenVideoPlayerComponent :
    BaseMviViewModel<PlayerIntent, FullscreenVideoPlayerViewState>() {
    @Component.Builder
    interface Builder {
        /**
         * Binds the passed dependencies object into the graph as an instance; it must be set
         * before build(), or Dagger's generated builder fails.
         */
        fun setDependencies(
            @BindsInstance dependencies: FullscreenVideoPlayerDependencies
        ): Builder

        fun build(): FullscreenVideoPlayerComponent
    }
}
