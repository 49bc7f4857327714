package bralevo;

import android.app.Application;

import app.player.creation.PlayerTracksData;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class PlayerModuleMediaConfigFactory implements d_2<PlayerTracksData> {
    /**
     * Asks the module for track data for the given Application. The result passes through f_2.e.
     */
    public static PlayerTracksData provideMediaConfiguration(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return f_2.e(mediaPlayerFactoryModule.providePlayerTracksData(application));
    }
}
