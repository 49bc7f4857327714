package com.evtetec.media.video.view

/**
 * The key reads "VideoPlayerView.savedState", so renaming that class changes it.
 */
internal object SavedStateKeys {
    // The key is prefixed with the view's class name.
    private val savedStateKey = VideoPlayerView::class.simpleName + ".savedState"

    fun getSavedStateKey() = savedStateKey
}
