package com.evtetec.media.audio

import androidx.lifecycle.ViewModel
import audio.focus.AudioFocusManager

/**
 * Keeps the audio focus manager for as long as its fragment lives, across configuration changes.
 */
class AudioFocusManagerViewModel(val audioFocusManager: AudioFocusManager) : ViewModel()
