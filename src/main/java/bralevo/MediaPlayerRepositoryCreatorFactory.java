/*
 * Supplies a MediaPlayerRepositoryCreator: get() resolves a PlayerCreationDependencies and hands
 * it to the module's providePlayerCreationRepository. The input is the type that
 * PlayerCreationDependenciesFactory produces.
 */
package bralevo;

import app.player.creation.PlayerCreationDependencies;
import com.evtetec.media.player.creation.repository.MediaPlayerRepositoryCreator;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaPlayerRepositoryCreatorFactory implements Factory<MediaPlayerRepositoryCreator> {
    private final MediaPlayerFactoryModule module;
    private final Provider<PlayerCreationDependencies> dependenciesProvider;

    public MediaPlayerRepositoryCreatorFactory(MediaPlayerFactoryModule module, Provider<PlayerCreationDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public MediaPlayerRepositoryCreator get() {
        // Each call resolves the dependencies again before the module builds the creator; nothing
        // is kept between calls.
        return provideRepositoryCreator(module, dependenciesProvider.get());
    }

    /**
     * The repository creator is built by the module from the player creation dependencies. The
     * result passes through Preconditions.checkNotNullFromProvides.
     */
    public static MediaPlayerRepositoryCreator provideRepositoryCreator(MediaPlayerFactoryModule mediaPlayerFactoryModule, PlayerCreationDependencies playerCreationDependencies) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerCreationRepository(playerCreationDependencies));
    }
}
