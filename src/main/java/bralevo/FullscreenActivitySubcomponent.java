/*
 * Declares an AndroidInjector for FullscreenVideoPlayerActivity, together with the matching
 * AndroidInjector.Factory type that creates it.
 */
package bralevo;

import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity;

import dagger.android.AndroidInjector;

public interface FullscreenActivitySubcomponent extends AndroidInjector<FullscreenVideoPlayerActivity> {

    public interface FullscreenActivitySubcomponentBuilder extends AndroidInjector.Factory<FullscreenVideoPlayerActivity> {
    }
}
