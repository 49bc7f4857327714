/*
 * Wraps an AudioPlayerFragment in a FragmentScope typed to that fragment class.
 */
package com.evtetec.media.audio.injection

import audio.player.AudioPlayerFragment
import com.evtetec.dependencyinjection.FragmentScope

class AudioPlayerFragmentScope(fragment: AudioPlayerFragment) : FragmentScope<AudioPlayerFragment>(fragment)
