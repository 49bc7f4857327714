/*
 * Supplies a ConnectivityService that the module builds from the Application. Besides get(), it
 * offers a static create() that wraps the constructor and a proxy method for callers that already
 * hold an Application; get() combines the provider lookup with that proxy. MParticleSessionFactory
 * takes this type as one of its three inputs.
 */
package bralevo;

import android.app.Application;

import com.evtetec.ConnectivityService;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityServiceFactory implements Factory<ConnectivityService> {
    private final MediaPlayerFactoryModule module;
    private final Provider<Application> applicationProvider;

    public ConnectivityServiceFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<Application> provider) {
        this.module = mediaPlayerFactoryModule;
        this.applicationProvider = provider;
    }

    public static ConnectivityServiceFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<Application> provider) {
        return new ConnectivityServiceFactory(mediaPlayerFactoryModule, provider);
    }

    /**
     * This method needs no factory instance, and a null from the module raises a
     * NullPointerException.
     */
    public static ConnectivityService proxyProvideConnectivityService(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideConnectivityService(application));
    }

    @Override
    public ConnectivityService get() {
        return proxyProvideConnectivityService(this.module, this.applicationProvider.get());
    }
}
