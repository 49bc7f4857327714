/*
 * get() resolves the Application and passes it through the static proxy to the module's
 * provideMediaPlayerBuilderContext, while create() offers a static way to build the factory.
 * PlayerAnalyticsRouterFactory consumes the holder type produced here, through a provider field it
 * names deviceInfoProvider.
 */
package bralevo;

import android.app.Application;

import app.media.context.MediaPlayerContextHolder;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This supplies a MediaPlayerContextHolder that the module builds from the
 * Application.
 */
public final class MediaPlayerContextHolderFactory implements Factory<MediaPlayerContextHolder> {
    private final MediaPlayerFactoryModule module;
    private final Provider<Application> applicationProvider;

    public MediaPlayerContextHolderFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<Application> provider) {
        this.module = mediaPlayerFactoryModule;
        this.applicationProvider = provider;
    }

    public static MediaPlayerContextHolderFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<Application> provider) {
        return new MediaPlayerContextHolderFactory(mediaPlayerFactoryModule, provider);
    }

    public static MediaPlayerContextHolder proxyProvideMediaPlayerContextHolder(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        // A null holder from the module makes checkNotNullFromProvides throw a
        // NullPointerException, so get() either returns a holder or throws.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideMediaPlayerBuilderContext(application));
    }

    @Override
    public MediaPlayerContextHolder get() {
        // The Application is fetched from its provider on every call, and no holder is cached in
        // this class.
        return proxyProvideMediaPlayerContextHolder(this.module, this.applicationProvider.get());
    }
}
