package bralevo;

import android.app.Application;
import android.media.AudioManager;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioManagerFactory implements Factory<AudioManager> {
    /**
     * The module obtains the AudioManager from the Application. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static AudioManager provideAudioManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideAudioManager(application));
    }
}
