/*
 * Supplies a WalkmanFactory, rather than a network client, by passing the Application and an
 * OkHttpClient to the module's provideWalkmanFactory. The client type is what HttpClientFactory
 * exposes from CoreComponent, and the WalkmanFactory is the first input that
 * PlayerCreationDependenciesFactory gathers.
 */
package bralevo;

import android.app.Application;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import player.factory.WalkmanFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlayerNetworkClientFactory implements Factory<WalkmanFactory> {
    private final MediaPlayerFactoryModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public PlayerNetworkClientFactory(MediaPlayerFactoryModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public WalkmanFactory get() {
        // On each call the Application is resolved before the HTTP client.
        return provideNetworkClient(module, applicationProvider.get(), okHttpClientProvider.get());
    }

    public static WalkmanFactory provideNetworkClient(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application, OkHttpClient okHttpClient) {
        // A null from the module leads checkNotNullFromProvides to throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideWalkmanFactory(application, okHttpClient));
    }
}
