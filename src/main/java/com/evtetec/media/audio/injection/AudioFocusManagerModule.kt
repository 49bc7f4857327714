/*
 * Supplies a fragment-scoped AudioFocusManagerViewModel built around the given AudioFocusManager.
 */
package com.evtetec.media.audio.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import audio.focus.AudioFocusManager
import com.evtetec.media.audio.AudioFocusManagerViewModel
import app.fragment.viewmodel.ViewModelFactoryBuilder

/**
 * Module for objects related to AudioFocusManager.
 */
class AudioFocusManagerModule {

    fun provideAudioFocusManagerViewModel(
        fragment: Fragment,
        audioFocusManager: AudioFocusManager
    ): AudioFocusManagerViewModel {
        val builder = ViewModelFactoryBuilder()
        builder.addProvider(AudioFocusManagerViewModel::class.java) { AudioFocusManagerViewModel(audioFocusManager) }

        // ViewModelProviders returns the instance this fragment already holds if there is one, so
        // the factory lambda and its audioFocusManager are used only on the first request.
        return ViewModelProviders.of(fragment, builder.build()).get(AudioFocusManagerViewModel::class.java)
    }
}
