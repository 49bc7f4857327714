package bralevo;

import android.media.AudioManager;

import audio.focus.AudioFocusManager;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioFocusManagerFactory implements Factory<AudioFocusManager> {
    /**
     * The focus manager is built by the module from the given AudioManager. The result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static AudioFocusManager provideAudioFocusManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, AudioManager audioManager) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideAudioFocusManager(audioManager));
    }
}
