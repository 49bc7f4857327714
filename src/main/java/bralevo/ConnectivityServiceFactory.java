package bralevo;

import android.app.Application;

import com.evtetec.ConnectivityService;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Supplies a ConnectivityService that the module builds from the Application. No service is cached
 * here, so each get() asks the module again.
 */
public final class ConnectivityServiceFactory implements d_2<ConnectivityService> {
    private final MediaPlayerFactoryModule module;
    private final b_2<Application> applicationProvider;

    public ConnectivityServiceFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<Application> provider) {
        this.module = mediaPlayerFactoryModule;
        this.applicationProvider = provider;
    }

    public static ConnectivityServiceFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<Application> provider) {
        return new ConnectivityServiceFactory(mediaPlayerFactoryModule, provider);
    }

    public static ConnectivityService proxyProvideConnectivityService(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return f_2.e(mediaPlayerFactoryModule.provideConnectivityService(application));
    }

    @Override
    public ConnectivityService get() {
        // The Application is fetched from its provider on every call, not at construction.
        return proxyProvideConnectivityService(this.module, this.applicationProvider.get());
    }
}
