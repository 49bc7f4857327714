/*
 * Builds the saved-state key from the simple class name of AudioPlayerView.
 */
package audio.state

import com.evtetec.media.audio.view.AudioPlayerView

val savedStateKey: String = "${AudioPlayerView::class.simpleName}.savedState"
