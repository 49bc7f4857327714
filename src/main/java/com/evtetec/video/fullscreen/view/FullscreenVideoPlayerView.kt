/*
 * Renders a fullscreen video screen from FullscreenVideoPlayerViewState. Each render picks
 * fullscreen or visible system bars, makes sure a player fragment tagged with the top container's
 * media id is in the player container, sizes that container and the fragment's view, and then
 * shows or hides the bottom container. The fragment manager alone tracks the player fragment, so
 * repeated renders reuse it by tag instead of adding another.
 */
package com.evtetec.video.fullscreen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.video.fullscreen.databinding.ActivityFullscreenVideoPlayerBinding
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerViewHelpers
import fullscreen.R
import app.player.intent.PlayerIntent
import app.player.fullscreen.ContainerPosition
import app.player.fullscreen.FullscreenVideoPlayerViewState
import io.reactivex.Observable
import player.fragments.newInstance

class FullscreenVideoPlayerView(
    private val fragmentManager: FragmentManager,
    private val viewHelpers: FullscreenVideoPlayerViewHelpers,
    private val presentationModeOnly: Boolean,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: ((Throwable) -> Unit),
) : AndroidBindingMviView<ActivityFullscreenVideoPlayerBinding, PlayerIntent, FullscreenVideoPlayerViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = SAVED_STATE_KEY,
    exceptionHandler = exceptionHandler,
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityFullscreenVideoPlayerBinding =
        ActivityFullscreenVideoPlayerBinding::inflate

    /**
     * Empty, so this view adds no PlayerIntent stream of its own and only consumes state.
     */
    override val intentSources = emptyList<Observable<out PlayerIntent>>()

    override fun renderWithSavedState(viewState: FullscreenVideoPlayerViewState, savedInstanceState: Bundle?) {

        // The check reads the bottom container's visibility before updateBottomContainer runs
        // below, so it sees the visibility left by the previous render.
        if (isFullscreenModeRequested(viewState)) {
            viewHelpers.activityHelper.setFullscreen()
        } else {
            viewHelpers.activityHelper.setSystemBarsVisible()
        }

        showPlayerFragment(viewState.topContainer, viewState.presentationModeActive)
        updateBottomContainer(viewState.bottomContainer, viewState.presentationModeActive)
    }

    /**
     * True when the bottom container is hidden or presentation mode is active, and the screen is
     * either not presentation-only or in landscape; for example presentationModeOnly true in
     * portrait gives false, so system bars stay visible.
     */
    private fun isFullscreenModeRequested(viewState: FullscreenVideoPlayerViewState): Boolean =
        (binding.bottomContainer.visibility != View.VISIBLE || viewState.presentationModeActive) && (!presentationModeOnly || viewHelpers.activityHelper.isLandscape)

    private fun updateBottomContainer(bottom: ContainerPosition.Bottom, isPresentationModeActive: Boolean) {
        // The visibility is decided by presentationModeOnly alone.
        if (presentationModeOnly) {
            binding.bottomContainer.setGone()
        } else {
            binding.bottomContainer.show()
        }
    }

    private fun showPlayerFragment(top: ContainerPosition.Top, isPresentationModeActive: Boolean) {
        applyFragmentLayoutParams(findOrAddFragment(top.mediaId, top.mediaType, top.params), isPresentationModeActive)
    }

    private fun findOrAddFragment(
        mediaId: String,
        mediaType: String?,
        params: HashMap<String, Any>,
    ): Fragment {

        // Runs earlier commits now so a fragment added by a previous render can be found by its
        // tag; without this a quick second render could miss it and add a second player.
        fragmentManager.executePendingTransactions()

        var playerFragment = fragmentManager.findFragmentByTag(mediaId)
        if (playerFragment == null) {

            // Built only when no fragment carries this tag; a null media type falls back to
            // "video", and replace swaps out any player already in the container.
            playerFragment = newInstance(
                fragmentId = "fullScreenPlayerId",
                videoId = mediaId,
                videoOrigin = VideoPlayerOrigin.FULLSCREEN,
                type = mediaType ?: "video",
                params = params,
            )

            fragmentManager.beginTransaction().apply {
                replace(R.id.playerContainer, playerFragment, mediaId)
                commit()
            }
        }

        return playerFragment
    }

    /**
     * Gives the top container and the fragment view the same height, for example a phone in
     * portrait with presentation mode off and presentationModeOnly false gets WRAP_CONTENT, while
     * any of those three conditions turned on gives MATCH_PARENT.
     */
    private fun applyFragmentLayoutParams(playerFragment: Fragment, isPresentationModeActive: Boolean) {

        val isTabletInLandscape = viewHelpers.activityHelper.resourceHelper.isTablet() && viewHelpers.activityHelper.isLandscape

        // videoContainer height: the player fills the screen in presentation mode or on a tablet in landscape
        val videoContainerHeight = if (!isPresentationModeActive && !isTabletInLandscape && !presentationModeOnly) FrameLayout.LayoutParams.WRAP_CONTENT else FrameLayout.LayoutParams.MATCH_PARENT

        // videoContainerLayoutParams (for VideoContainer view)
        val videoContainerLayoutParams = ConstraintLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoContainerHeight)
        binding.topContainer.layoutParams = videoContainerLayoutParams

        // playerFragmentLayoutParams (for fullscreen VideoPlayerFragment)
        val playerFragmentLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoContainerHeight)
        // The fragment's view is null until it has been created, and then only the container gets
        // new params on this render.
        playerFragment.view?.layoutParams = playerFragmentLayoutParams
    }
}

/**
 * The key the view saves its state under, after the view's class name.
 */
private const val SAVED_STATE_KEY = "FullscreenVideoPlayerView.savedState"
