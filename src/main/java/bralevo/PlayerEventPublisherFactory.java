/*
 * Supplies a SessionTelemetryTracker by passing a CourierRepository and a set of TelxSession to
 * the module's provideTelxAnalyticsTracker. The repository type comes from
 * PlayerAnalyticsRouterFactory, which also consumes a TelxSession set. The tracker produced here
 * is the input that PlayerModuleTrackListFactory needs to build the plugin list.
 */
package bralevo;

import app.player.telemetry.CourierRepository;
import app.player.telemetry.SessionTelemetryTracker;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Set;

public final class PlayerEventPublisherFactory implements Factory<SessionTelemetryTracker> {
    private final MediaPlayerFactoryModule module;
    private final Provider<CourierRepository> courierRepositoryProvider;
    private final Provider<Set<TelxSession>> sessionsProvider;

    public PlayerEventPublisherFactory(MediaPlayerFactoryModule module, Provider<CourierRepository> courierRepositoryProvider, Provider<Set<TelxSession>> sessionsProvider) {
        this.module = module;
        this.courierRepositoryProvider = courierRepositoryProvider;
        this.sessionsProvider = sessionsProvider;
    }

    @Override
    public SessionTelemetryTracker get() {
        // The repository is resolved before the session set, and both are fetched again on every
        // call.
        return provideEventPublisher(module, courierRepositoryProvider.get(), sessionsProvider.get());
    }

    public static SessionTelemetryTracker provideEventPublisher(MediaPlayerFactoryModule mediaPlayerFactoryModule, CourierRepository courierRepository, Set<TelxSession> set) {
        // A null from the module throws a NullPointerException in checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideTelxAnalyticsTracker(courierRepository, set));
    }
}
