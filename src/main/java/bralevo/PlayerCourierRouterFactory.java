package bralevo;

import app.api2.AppServices;
import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class PlayerCourierRouterFactory implements d_2<AppServices> {
    /**
     * Returns the module's creation analytics tracker, typed as AppServices and built from the
     * sending courier.
     */
    public static AppServices provideCourierRouter(MediaPlayerFactoryModule mediaPlayerFactoryModule, SendingCourier sendingCourier) {
        return f_2.e(mediaPlayerFactoryModule.provideCreationAnalyticsTracker(sendingCourier));
    }
}
