package bralevo;

import android.media.AudioManager;

import audio.focus.AudioFocusManager;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class AudioFocusManagerFactory implements d_2<AudioFocusManager> {
    /**
     * The focus manager is built by the module from the given AudioManager. The result passes
     * through f_2.e.
     */
    public static AudioFocusManager provideAudioFocusManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, AudioManager audioManager) {
        return f_2.e(mediaPlayerFactoryModule.provideAudioFocusManager(audioManager));
    }
}
