/*
 * Supplies AppServices, although the class is named for a router, by passing a SendingCourier to
 * the module's provideCreationAnalyticsTracker. CourierClientFactory produces the courier type,
 * and AppServices is one of the inputs PlayerCreationDependenciesFactory gathers.
 */
package bralevo;

import app.api2.AppServices;
import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerCourierRouterFactory implements Factory<AppServices> {
    private final MediaPlayerFactoryModule module;
    private final Provider<SendingCourier> sendingCourierProvider;

    public PlayerCourierRouterFactory(MediaPlayerFactoryModule module, Provider<SendingCourier> sendingCourierProvider) {
        this.module = module;
        this.sendingCourierProvider = sendingCourierProvider;
    }

    @Override
    public AppServices get() {
        return provideCourierRouter(module, sendingCourierProvider.get());
    }

    public static AppServices provideCourierRouter(MediaPlayerFactoryModule mediaPlayerFactoryModule, SendingCourier sendingCourier) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideCreationAnalyticsTracker(sendingCourier));
    }
}
