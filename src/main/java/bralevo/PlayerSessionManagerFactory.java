/*
 * Supplies a SessionManager built on a ShieldPlaybackSessionFactory. The shield factory type is
 * what PlayerShieldSessionFactoryProvider produces from a ShieldService. The SessionManager is one
 * of the inputs of PlayerCreationDependenciesFactory, which makes this class the middle step
 * between those types.
 */
package bralevo;

import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerSessionManagerFactory implements Factory<SessionManager> {
    private final MediaPlayerFactoryModule module;
    private final Provider<ShieldPlaybackSessionFactory> shieldPlaybackSessionFactoryProvider;

    public PlayerSessionManagerFactory(MediaPlayerFactoryModule module, Provider<ShieldPlaybackSessionFactory> shieldPlaybackSessionFactoryProvider) {
        this.module = module;
        this.shieldPlaybackSessionFactoryProvider = shieldPlaybackSessionFactoryProvider;
    }

    @Override
    public SessionManager get() {
        // Each call resolves the shield factory again before the module builds the manager.
        return provideSessionManager(module, shieldPlaybackSessionFactoryProvider.get());
    }

    /**
     * The session manager is built by the module on top of the given shield session factory. The
     * result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SessionManager provideSessionManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, ShieldPlaybackSessionFactory shieldPlaybackSessionFactory) {
        // A null from the module throws a NullPointerException in checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideSessionManager(shieldPlaybackSessionFactory));
    }
}
