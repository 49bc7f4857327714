/*
 * Builds an AudioPlayerComponent from a builder the caller supplies, scoping it to the given
 * fragment and attaching the shared dependencies before building.
 */
package com.evtetec.media.audio.injection

import audio.player.AudioPlayerFragment

class AudioPlayerComponentFactory {

    fun buildComponent(
        builder: AudioPlayerComponent.Builder,
        fragment: AudioPlayerFragment,
        dependencies: AudioPlayerDependencies
    ): AudioPlayerComponent = builder
        .module(AudioPlayerFragmentScope(fragment))
        .dependencies(dependencies)
        .build()
}
