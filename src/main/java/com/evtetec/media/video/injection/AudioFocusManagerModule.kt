/*
 * Gives a fragment its AudioFocusManagerViewModel. The view model wraps the supplied
 * AudioFocusManager and is built through a factory that registers only that one class.
 */
package com.evtetec.media.video.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import audio.focus.AudioFocusManager
import com.evtetec.media.audio.AudioFocusManagerViewModel
import app.fragment.viewmodel.ViewModelFactoryBuilder

class AudioFocusManagerModule {

    fun provideAudioFocusManagerViewModel(fragment: Fragment, audioFocusManager: AudioFocusManager): AudioFocusManagerViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        factoryBuilder.addProvider(AudioFocusManagerViewModel::class.java) { AudioFocusManagerViewModel(audioFocusManager) }
        // ViewModelProviders keeps view models per fragment. A later call for the same fragment
        // returns the stored instance instead of running the provider lambda, so a different
        // audioFocusManager passed then is ignored.
        return ViewModelProviders.of(fragment, factoryBuilder.build()).get(AudioFocusManagerViewModel::class.java)
    }
}
