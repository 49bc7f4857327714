/*
 * Supplies PlayerTracksData built from the Application, although the class name speaks of media
 * configuration. The result is one of the inputs that PlayerCreationDependenciesFactory gathers.
 */
package bralevo;

import android.app.Application;

import app.player.creation.PlayerTracksData;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerModuleMediaConfigFactory implements Factory<PlayerTracksData> {
    private final MediaPlayerFactoryModule module;
    private final Provider<Application> applicationProvider;

    public PlayerModuleMediaConfigFactory(MediaPlayerFactoryModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PlayerTracksData get() {
        // The Application is looked up again on every call, and nothing is cached here.
        return provideMediaConfiguration(module, applicationProvider.get());
    }

    /**
     * Asks the module for track data for the given Application. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static PlayerTracksData provideMediaConfiguration(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerTracksData(application));
    }
}
