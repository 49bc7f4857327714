/*
 * Builds the fullscreen player's view model and the parts it needs. A default view state puts the
 * launch media in the top container, and the result factory, reducer and side-effect factory are
 * plain new instances. provideViewModel takes these through Providers and hands them to a
 * PlayerViewModel that is built only when the activity's ViewModelStore holds none, so a later
 * request on the same activity returns the existing view model with its state.
 */
package com.evtetec.video.fullscreen.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.player.fullscreen.ContainerPosition
import app.player.fullscreen.FullscreenVideoPlayerViewState
import app.player.fullscreen.PlayerResultFactory
import app.player.fullscreen.PlayerSideEffectFactory
import app.player.fullscreen.PlayerViewModel
import app.player.fullscreen.PlayerViewStateReducer
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider

@Module
internal class FullscreenVideoPlayerViewModelModule {

    /**
     * The starting state before any intent is handled: the top container is filled with the launch
     * id, type and params.
     */
    @Provides
    @Reusable
    fun createDefaultViewState(
        videoId: String,
        type: String,
        params: HashMap<String, Any>
    ): FullscreenVideoPlayerViewState =
        FullscreenVideoPlayerViewState(
            topContainer = ContainerPosition.Top(
                mediaId = videoId,
                mediaType = type,
                params = params
            )
        )

    /**
     * The PlayerViewModel comes from a ViewModelProvider scoped to the activity, so the factory
     * lambda runs only when the activity holds no PlayerViewModel yet. The Provider arguments are read
     * with get() only inside that lambda, so they are resolved only when a new instance is built.
     */
    @Provides
    @Reusable
    fun provideViewModel(
        activity: FullscreenVideoPlayerActivity,
        resultFactory: Provider<PlayerResultFactory>,
        viewStateFactory: Provider<PlayerViewStateReducer>,
        defaultViewState: Provider<FullscreenVideoPlayerViewState>,
        sideEffectFactory: Provider<PlayerSideEffectFactory>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): PlayerViewModel =
        ViewModelFactoryBuilder()
            .addProvider(PlayerViewModel::class.java) {
                // The exception handler is wrapped so every error that reaches the shared handler
                // is tagged with the PlayerViewModel class name.
                PlayerViewModel(
                    resultFactory = resultFactory.get(),
                    viewStateFactory = viewStateFactory.get(),
                    defaultViewState = defaultViewState.get(),
                    sideEffectFactory = sideEffectFactory.get(),
                    exceptionHandler = { exceptionHandler(PlayerViewModel::class.java.name, it) },
                    breadCrumber = breadCrumber
                )
            }
            .build()
            .let { ViewModelProvider(activity, it) }
            .let { it[PlayerViewModel::class.java] }

    /**
     * These factories take no constructor inputs; Reusable lets Dagger reuse an instance but does
     * not promise that only one is ever made.
     */
    @Provides
    @Reusable
    fun createResultFactory(): PlayerResultFactory =
        PlayerResultFactory()

    @Provides
    @Reusable
    fun createViewStateFactory(): PlayerViewStateReducer =
        PlayerViewStateReducer()

    @Provides
    @Reusable
    fun createSideEffectFactory(): PlayerSideEffectFactory =
        PlayerSideEffectFactory()
}
