/*
 * Supplies an AudioFocusManager for injection. get() pulls an AudioManager from the injected
 * provider and hands it to the static method, which asks MediaPlayerFactoryModule to build the
 * manager. Callers that already hold an AudioManager can call the static method directly.
 * AudioManagerFactory in this package produces the AudioManager type that this factory consumes.
 */
package bralevo;

import android.media.AudioManager;

import audio.focus.AudioFocusManager;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioFocusManagerFactory implements Factory<AudioFocusManager> {
    private final MediaPlayerFactoryModule module;
    private final Provider<AudioManager> audioManagerProvider;

    public AudioFocusManagerFactory(MediaPlayerFactoryModule module, Provider<AudioManager> audioManagerProvider) {
        this.module = module;
        this.audioManagerProvider = audioManagerProvider;
    }

    @Override
    public AudioFocusManager get() {
        // A new AudioManager is requested from the provider on each call, and this class keeps no
        // result between calls.
        return provideAudioFocusManager(module, audioManagerProvider.get());
    }

    /**
     * The focus manager is built by the module from the given AudioManager. The result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static AudioFocusManager provideAudioFocusManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, AudioManager audioManager) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
        // get() never hands back null.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideAudioFocusManager(audioManager));
    }
}
