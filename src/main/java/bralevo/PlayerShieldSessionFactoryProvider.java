/*
 * Although named as a provider, this is a Dagger Factory that supplies a
 * ShieldPlaybackSessionFactory built by the module from a ShieldService. The service type comes
 * from ShieldSessionConfigFactory, which reads it from CoreComponent, and the result feeds
 * PlayerSessionManagerFactory.
 */
package bralevo;

import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import playback.shield.ShieldService;

import javax.inject.Provider;

public final class PlayerShieldSessionFactoryProvider implements Factory<ShieldPlaybackSessionFactory> {
    private final MediaPlayerFactoryModule module;
    private final Provider<ShieldService> shieldServiceProvider;

    public PlayerShieldSessionFactoryProvider(MediaPlayerFactoryModule module, Provider<ShieldService> shieldServiceProvider) {
        this.module = module;
        this.shieldServiceProvider = shieldServiceProvider;
    }

    @Override
    public ShieldPlaybackSessionFactory get() {
        // The service is fetched from its provider on every call, and no result is kept.
        return provideShieldSessionFactory(module, shieldServiceProvider.get());
    }

    /**
     * The module builds the shield session factory from the given ShieldService. The result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ShieldPlaybackSessionFactory provideShieldSessionFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, ShieldService shieldService) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideShieldPlaybackSessionFactory(shieldService));
    }
}
