package bralevo;

import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;
import playback.shield.ShieldService;

public final class PlayerShieldSessionFactoryProvider implements d_2<ShieldPlaybackSessionFactory> {
    /**
     * The module builds the shield session factory from the given ShieldService. The result passes
     * through f_2.e.
     */
    public static ShieldPlaybackSessionFactory provideShieldSessionFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, ShieldService shieldService) {
        return f_2.e(mediaPlayerFactoryModule.provideShieldPlaybackSessionFactory(shieldService));
    }
}
