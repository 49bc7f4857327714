package bralevo;

import android.app.Application;

import app.player.creation.PlayerTracksData;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModuleMediaConfigFactory implements Factory<PlayerTracksData> {
    /**
     * Asks the module for track data for the given Application. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static PlayerTracksData provideMediaConfiguration(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerTracksData(application));
    }
}
