/*
 * Supplies a CourierRepository by passing a set of TelxSession and a MediaPlayerContextHolder to
 * the module's provideCourierRepository. The set type is what PlayerTelxListenersFactory produces,
 * and the holder type is what MediaPlayerContextHolderFactory produces. The resulting repository
 * is in turn an input of PlayerEventPublisherFactory.
 */
package bralevo;

import app.media.context.MediaPlayerContextHolder;
import app.player.telemetry.CourierRepository;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PlayerAnalyticsRouterFactory implements Factory<CourierRepository> {
    private final MediaPlayerFactoryModule module;
    /**
     * listenersProvider yields the TelxSession set, and deviceInfoProvider yields a
     * MediaPlayerContextHolder, not device info.
     */
    private final Provider<Set<TelxSession>> listenersProvider;
    private final Provider<MediaPlayerContextHolder> deviceInfoProvider;

    public PlayerAnalyticsRouterFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<Set<TelxSession>> provider, Provider<MediaPlayerContextHolder> provider2) {
        this.module = mediaPlayerFactoryModule;
        this.listenersProvider = provider;
        this.deviceInfoProvider = provider2;
    }

    public static PlayerAnalyticsRouterFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<Set<TelxSession>> provider, Provider<MediaPlayerContextHolder> provider2) {
        return new PlayerAnalyticsRouterFactory(mediaPlayerFactoryModule, provider, provider2);
    }

    public static CourierRepository proxyProvidePlayerAnalyticsRouter(MediaPlayerFactoryModule mediaPlayerFactoryModule, Set<TelxSession> set, MediaPlayerContextHolder mediaPlayerContextHolder) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideCourierRepository(set, mediaPlayerContextHolder));
    }

    @Override
    public CourierRepository get() {
        // The set is resolved first, then the holder. A null from the module throws a
        // NullPointerException in checkNotNullFromProvides.
        return proxyProvidePlayerAnalyticsRouter(this.module, this.listenersProvider.get(), this.deviceInfoProvider.get());
    }
}
