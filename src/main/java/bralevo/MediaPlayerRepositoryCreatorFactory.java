package bralevo;

import app.player.creation.PlayerCreationDependencies;
import com.evtetec.media.player.creation.repository.MediaPlayerRepositoryCreator;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class MediaPlayerRepositoryCreatorFactory implements d_2<MediaPlayerRepositoryCreator> {
    /**
     * The repository creator is built by the module from the player creation dependencies. The
     * result passes through f_2.e.
     */
    public static MediaPlayerRepositoryCreator provideRepositoryCreator(MediaPlayerFactoryModule mediaPlayerFactoryModule, PlayerCreationDependencies playerCreationDependencies) {
        return f_2.e(mediaPlayerFactoryModule.providePlayerCreationRepository(playerCreationDependencies));
    }
}
