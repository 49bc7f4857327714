package bralevo;

import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import playback.shield.ShieldService;

public final class PlayerShieldSessionFactoryProvider implements Factory<ShieldPlaybackSessionFactory> {
    /**
     * The module builds the shield session factory from the given ShieldService. The result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ShieldPlaybackSessionFactory provideShieldSessionFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, ShieldService shieldService) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideShieldPlaybackSessionFactory(shieldService));
    }
}
