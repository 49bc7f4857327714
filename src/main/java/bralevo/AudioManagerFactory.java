/*
 * Supplies an AudioManager for injection. get() takes the Application from its provider and passes
 * it, with the module, to the static method. The AudioManager it returns is the input that
 * AudioFocusManagerFactory in this package consumes.
 */
package bralevo;

import android.app.Application;
import android.media.AudioManager;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioManagerFactory implements Factory<AudioManager> {
    private final MediaPlayerFactoryModule module;
    private final Provider<Application> applicationProvider;

    public AudioManagerFactory(MediaPlayerFactoryModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AudioManager get() {
        return provideAudioManager(module, applicationProvider.get());
    }
    /**
     * The module obtains the AudioManager from the Application. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static AudioManager provideAudioManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so
        // get() never returns null.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideAudioManager(application));
    }
}
