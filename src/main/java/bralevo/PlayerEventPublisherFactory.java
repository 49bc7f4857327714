package bralevo;

import app.player.telemetry.CourierRepository;
import app.player.telemetry.SessionTelemetryTracker;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class PlayerEventPublisherFactory implements Factory<SessionTelemetryTracker> {
    /**
     * Despite the method name, this returns the module's Telx analytics tracker. It is built from
     * the courier repository and the session set.
     */
    public static SessionTelemetryTracker provideEventPublisher(MediaPlayerFactoryModule mediaPlayerFactoryModule, CourierRepository courierRepository, Set<TelxSession> set) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideTelxAnalyticsTracker(courierRepository, set));
    }
}
