package bralevo;

import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerSessionManagerFactory implements Factory<SessionManager> {
    /**
     * The session manager is built by the module on top of the given shield session factory. The
     * result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SessionManager provideSessionManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, ShieldPlaybackSessionFactory shieldPlaybackSessionFactory) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideSessionManager(shieldPlaybackSessionFactory));
    }
}
