/*
 * Scopes the video player module to one MediaPlayerFragment by passing that fragment to
 * FragmentScope.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.FragmentScope
import player.fragments.MediaPlayerFragment

class VideoPlayerFragmentModule(
  fragment: MediaPlayerFragment
) : FragmentScope<MediaPlayerFragment>(fragment)
