/*
 * Gives a fragment its player view model, imported here under the alias
 * MediaPlayerServiceViewModel, through a factory that registers only that class.
 */
package com.evtetec.media.video.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import player.PlayerViewModel as MediaPlayerServiceViewModel
import app.fragment.viewmodel.ViewModelFactoryBuilder

class MediaPlayerServiceModule {

    fun provideMediaPlayerServiceViewModel(fragment: Fragment): MediaPlayerServiceViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        factoryBuilder.addProvider(MediaPlayerServiceViewModel::class.java) { MediaPlayerServiceViewModel() }
        // If this fragment already holds one, the stored instance is returned and the provider
        // lambda does not run again.
        return ViewModelProviders.of(fragment, factoryBuilder.build()).get(MediaPlayerServiceViewModel::class.java)
    }
}
