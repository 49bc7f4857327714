/*
 * Creates the AudioPlayerView with the saved-state registry and an error callback that forwards
 * each throwable to the shared handler, tagged with the view's class name.
 */
package com.evtetec.media.audio.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.media.audio.view.AudioPlayerView

class AudioPlayerViewModule {

    fun provideMediaPlayerView(
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): AudioPlayerView {
        return AudioPlayerView(savedStateRegistry) { exceptionHandler.invoke(AudioPlayerView::class.java.name, it) }
    }
}
