package bralevo;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackStateStoreFactory implements Factory<ConfigurationManager> {
    private final MediaPlayerFactoryModule module;

    public PlaybackStateStoreFactory(MediaPlayerFactoryModule module) {
        this.module = module;
    }

    @Override
    public ConfigurationManager get() {
        return providePlaybackStateStore(module);
    }
    /**
     * Despite the name, this supplies the module's ConfigurationManager and takes no other input.
     */
    public static ConfigurationManager providePlaybackStateStore(MediaPlayerFactoryModule mediaPlayerFactoryModule) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideConfigurationManager());
    }
}
