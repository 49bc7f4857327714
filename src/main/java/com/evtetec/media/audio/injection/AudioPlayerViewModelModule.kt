/*
 * Builds the AudioPlayerViewModel and the three factories it takes. The result factory pairs the
 * media player repository with the session view model, so the session view model must be available
 * first. The view-state and side-effect factories take no input. The view model is obtained
 * through ViewModelProvider on the fragment, so the provider lambda runs only when no instance is
 * stored yet.
 */
package com.evtetec.media.audio.injection

import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import audio.player.AudioPlayerFragment
import com.evtetec.media.audio.viewmodel.AudioPlayerResultFactory
import com.evtetec.media.audio.viewmodel.AudioPlayerSideEffectFactory
import com.evtetec.media.audio.viewmodel.AudioPlayerViewModel
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState
import com.evtetec.media.audio.viewmodel.AudioPlayerViewStateFactory
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.evtetec.telx.TelxSessionViewModel

class AudioPlayerViewModelModule {

    fun provideAudioPlayerViewModel(
        fragment: AudioPlayerFragment,
        resultFactory: AudioPlayerResultFactory,
        viewStateFactory: AudioPlayerViewStateFactory,
        sideEffectFactory: AudioPlayerSideEffectFactory,
        defaultViewState: AudioPlayerViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): AudioPlayerViewModel {
        // On a repeat call with the same fragment, the stored view model is returned and the newly
        // passed arguments go unused.
        return ViewModelFactoryBuilder()
            .addProvider(AudioPlayerViewModel::class.java) {
                // The handler receives this view model's class name as its tag, so errors are
                // reported under AudioPlayerViewModel.
                AudioPlayerViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    { throwable -> exceptionHandler.invoke(AudioPlayerViewModel::class.java.name, throwable) },
                    breadCrumber
                )
            }
            .build()
            .let { ViewModelProvider(fragment, it).get(AudioPlayerViewModel::class.java) }
    }

    fun createResultFactory(
        mediaPlayerRepository: MediaPlayerRepository,
        telxSessionViewModel: TelxSessionViewModel
    ): AudioPlayerResultFactory {
        return AudioPlayerResultFactory(
            mediaPlayerRepository,
            telxSessionViewModel
        )
    }

    fun createViewStateFactory(): AudioPlayerViewStateFactory {
        return AudioPlayerViewStateFactory()
    }

    fun createSideEffectFactory(): AudioPlayerSideEffectFactory {
        return AudioPlayerSideEffectFactory()
    }
}
