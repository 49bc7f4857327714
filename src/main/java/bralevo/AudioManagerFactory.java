package bralevo;

import android.app.Application;
import android.media.AudioManager;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class AudioManagerFactory implements d_2<AudioManager> {
    /**
     * The module obtains the AudioManager from the Application. The result passes through f_2.e.
     */
    public static AudioManager provideAudioManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return f_2.e(mediaPlayerFactoryModule.provideAudioManager(application));
    }
}
