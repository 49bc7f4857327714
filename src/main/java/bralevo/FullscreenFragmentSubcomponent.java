/*
 * Declares an AndroidInjector for MediaPlayerFragment together with its AndroidInjector.Factory
 * builder type.
 */
package bralevo;

import dagger.android.AndroidInjector;
import player.fragments.MediaPlayerFragment;

public interface FullscreenFragmentSubcomponent extends AndroidInjector<MediaPlayerFragment> {

    public interface FullscreenFragmentSubcomponentBuilder extends AndroidInjector.Factory<MediaPlayerFragment> {
    }
}
