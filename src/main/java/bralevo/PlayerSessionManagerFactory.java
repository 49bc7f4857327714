package bralevo;

import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class PlayerSessionManagerFactory implements d_2<SessionManager> {
    /**
     * The session manager is built by the module on top of the given shield session factory. The
     * result passes through f_2.e.
     */
    public static SessionManager provideSessionManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, ShieldPlaybackSessionFactory shieldPlaybackSessionFactory) {
        return f_2.e(mediaPlayerFactoryModule.provideSessionManager(shieldPlaybackSessionFactory));
    }
}
