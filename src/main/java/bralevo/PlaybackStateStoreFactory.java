package bralevo;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackStateStoreFactory implements Factory<ConfigurationManager> {
    /**
     * Despite the name, this supplies the module's ConfigurationManager and takes no other input.
     */
    public static ConfigurationManager providePlaybackStateStore(MediaPlayerFactoryModule mediaPlayerFactoryModule) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideConfigurationManager());
    }
}
