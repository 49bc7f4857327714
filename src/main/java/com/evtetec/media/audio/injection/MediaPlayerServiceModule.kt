/*
 * Supplies a fragment-scoped player view model, imported under the alias
 * MediaPlayerServiceViewModel, through a factory that calls its no-argument constructor.
 */
package com.evtetec.media.audio.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import player.PlayerViewModel as MediaPlayerServiceViewModel
import app.fragment.viewmodel.ViewModelFactoryBuilder

/**
 * Module for objects related to MediaPlayerService.
 */
class MediaPlayerServiceModule {

    fun provideMediaPlayerServiceViewModel(
        fragment: Fragment
    ): MediaPlayerServiceViewModel {
        val builder = ViewModelFactoryBuilder()
        builder.addProvider(MediaPlayerServiceViewModel::class.java) { MediaPlayerServiceViewModel() }

        // The factory runs only when the fragment does not already hold an instance.
        return ViewModelProviders.of(fragment, builder.build()).get(MediaPlayerServiceViewModel::class.java)
    }
}
