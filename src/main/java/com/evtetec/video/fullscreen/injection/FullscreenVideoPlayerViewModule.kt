/*
 * Creates the fullscreen player view and its helpers: the dialog and activity helpers are wrapped
 * in one value, then passed along with the fragment manager and saved state registry into the
 * view.
 */
package com.evtetec.video.fullscreen.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.video.fullscreen.view.FullscreenVideoPlayerView
import app.player.config2.VideoPlayerConfiguration
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
internal class FullscreenVideoPlayerViewModule {

    @Provides
    @Reusable
    fun createViewHelpers(
        dialogHelper: DialogHelper,
        activityHelper: ActivityHelper
    ): FullscreenVideoPlayerViewHelpers =
        FullscreenVideoPlayerViewHelpers(
            dialogHelper = dialogHelper,
            activityHelper = activityHelper
        )

    /**
     * presentationModeOnly is the inverse of enableResize; for example, a configuration with
     * enableResize false yields presentationModeOnly = true. Errors from the view are tagged with
     * the view's class name before reaching the shared handler.
     */
    @Provides
    @Reusable
    fun provideView(
        fragmentManager: FragmentManager,
        viewHelpers: FullscreenVideoPlayerViewHelpers,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        videoPlayerConfiguration: VideoPlayerConfiguration
    ): FullscreenVideoPlayerView =
        FullscreenVideoPlayerView(
            fragmentManager = fragmentManager,
            viewHelpers = viewHelpers,
            presentationModeOnly = !videoPlayerConfiguration.enableResize,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = { exceptionHandler(FullscreenVideoPlayerView::class.java.name, it) }
        )
}
