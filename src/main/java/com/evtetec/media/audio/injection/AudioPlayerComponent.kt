/*
 * Declares the abstract MVI component for the audio player, whose nested Builder takes
 * dependencies and a fragment scope module before build creates it.
 */
package com.evtetec.media.audio.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.media.audio.view.AudioPlayerAction
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState

abstract class AudioPlayerComponent : MviComponent<AudioPlayerAction, AudioPlayerViewState>() {
    interface Builder {
        fun dependencies(dependencies: AudioPlayerDependencies): Builder
        fun module(module: AudioPlayerFragmentScope): Builder
        fun build(): AudioPlayerComponent
    }
}
