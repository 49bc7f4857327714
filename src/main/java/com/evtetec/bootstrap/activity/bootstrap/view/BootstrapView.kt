/*
 * Renders the bootstrap splash screen and turns its splash animation events into MVI intents. It
 * emits Start when the animation starts and Stop when it finishes, telling the ItemListener each
 * time. It renders view states by switching between the splash images and a progress bar, and its
 * saved state is registered under savedStateKey.
 */
package com.evtetec.bootstrap.activity.bootstrap.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.savedstate.SavedStateRegistry
import bootstrap.ItemListener
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.bootstrap.databinding.ActivityBootstrapBinding
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.ui.widgets.animation.AnimationEvent
import io.reactivex.Observable

class BootstrapView(
    @StyleRes override val renderCount: Int,
    private val bootstrapSplashAnimationEvents: ItemListener,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) :
    AndroidBindingMviView<ActivityBootstrapBinding, BootstrapIntent, BootstrapViewState>(
        savedStateRegistry = savedStateRegistry,
        savedStateKey = savedStateKey,
        exceptionHandler = exceptionHandler
    ) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityBootstrapBinding =
        ActivityBootstrapBinding::inflate

    /**
     * A getter, so each read builds new streams from binding; it depends on binding already being
     * inflated.
     */
    override val intentSources: List<Observable<out BootstrapIntent>> get() {
        // Finished events reach the listener through onItemUpdated before becoming Stop, so the
        // listener runs ahead of the intent.
        val splashStop = binding.splashAnimationImageView.events()
            .filter { it == AnimationEvent.Finished }
            .doOnNext { bootstrapSplashAnimationEvents.onItemUpdated(binding) }
            .map { BootstrapIntent.Stop }
        val progressStart = binding.splashAnimationImageView.events()
            .filter { it == AnimationEvent.Started }
            .doOnNext { bootstrapSplashAnimationEvents.onItemAdded(binding) }
            .map { BootstrapIntent.Start }
        return listOf(splashStop, progressStart)
    }

    /**
     * Only the ProcessStatus variant is rendered; any other variant returns early and leaves the
     * views unchanged.
     */
    override fun renderWithSavedState(viewState: BootstrapViewState, savedState: Bundle?) {
        val processStatus =
            viewState.variant as? BootstrapViewState.Variant.ProcessStatus ?: return

        renderState(processStatus.animationState)
    }

    private fun renderState(animationState: BootstrapViewState.AnimationState) {
        // The splash is shown only for status Running with type Splash; a Running state of another
        // type, or any non-Running status, falls through to the progress bar.
        when (animationState.status) {
            BootstrapViewState.Status.Running -> renderAnimationType(animationState)
            else -> showProgressBar()
        }
    }

    /**
     * This and showSplashAnimation give the same three views opposite visibilities, so either call
     * leaves exactly one of splash or progress bar showing.
     */
    private fun showProgressBar() {
        with(binding) {
            splashBackgroundImageView.setGone()
            splashAnimationImageView.setGone()
            progressBarImageView.show()
        }
    }

    private fun showSplashAnimation() {
        with(binding) {
            splashBackgroundImageView.show()
            splashAnimationImageView.show()
            progressBarImageView.setGone()
        }
    }

    private fun renderAnimationType(animationState: BootstrapViewState.AnimationState) {
        when (animationState.type) {
            BootstrapViewState.AnimationType.Splash -> {
                bootstrapSplashAnimationEvents.onItemRemoved(binding)
                showSplashAnimation()
            }
            else -> showProgressBar()
        }
    }
}
