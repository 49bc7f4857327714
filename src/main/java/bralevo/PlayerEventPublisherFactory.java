package bralevo;

import app.player.telemetry.CourierRepository;
import app.player.telemetry.SessionTelemetryTracker;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import com.evtetec.telx.TelxSession;

import gs.d_2;
import gs.f_2;

import java.util.Set;

public final class PlayerEventPublisherFactory implements d_2<SessionTelemetryTracker> {
    /**
     * Despite the method name, this returns the module's Telx analytics tracker. It is built from
     * the courier repository and the session set.
     */
    public static SessionTelemetryTracker provideEventPublisher(MediaPlayerFactoryModule mediaPlayerFactoryModule, CourierRepository courierRepository, Set<TelxSession> set) {
        return f_2.e(mediaPlayerFactoryModule.provideTelxAnalyticsTracker(courierRepository, set));
    }
}
