package bralevo;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import configuration.ConfigurationManager;

import gs.d_2;
import gs.f_2;

public final class PlaybackStateStoreFactory implements d_2<ConfigurationManager> {
    /**
     * Despite the name, this supplies the module's ConfigurationManager and takes no other input.
     */
    public static ConfigurationManager providePlaybackStateStore(MediaPlayerFactoryModule mediaPlayerFactoryModule) {
        return f_2.e(mediaPlayerFactoryModule.provideConfigurationManager());
    }
}
