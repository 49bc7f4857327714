package bralevo;

import android.app.Application;

import app.media.context.MediaPlayerContextHolder;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Despite the name, this supplies a MediaPlayerContextHolder that the module builds from the
 * Application.
 */
public final class DeviceInfoFactory implements d_2<MediaPlayerContextHolder> {
    private final MediaPlayerFactoryModule module;
    private final b_2<Application> applicationProvider;

    public DeviceInfoFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<Application> provider) {
        this.module = mediaPlayerFactoryModule;
        this.applicationProvider = provider;
    }

    public static DeviceInfoFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<Application> provider) {
        return new DeviceInfoFactory(mediaPlayerFactoryModule, provider);
    }

    public static MediaPlayerContextHolder proxyProvideDeviceInfo(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application) {
        return f_2.e(mediaPlayerFactoryModule.provideMediaPlayerBuilderContext(application));
    }

    @Override
    public MediaPlayerContextHolder get() {
        // The Application is fetched from its provider on each call. No holder is kept between
        // calls.
        return proxyProvideDeviceInfo(this.module, this.applicationProvider.get());
    }
}
