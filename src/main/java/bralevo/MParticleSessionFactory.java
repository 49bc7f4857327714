package bralevo;

import com.evtetec.ConnectivityService;
import com.evtetec.media.player.telx.mparticle.MParticleTelxSession;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import deviceinfo.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * The MParticle session needs device info, connectivity and a Single of Boolean. All three providers
 * are resolved on each get().
 */
public final class MParticleSessionFactory implements Factory<MParticleTelxSession> {
    private final MediaPlayerFactoryModule module;
    /**
     * mParticleClientProvider yields DeviceInfo, not a client. enabledProvider yields the
     * Single<Boolean> passed on as single.
     */
    private final Provider<DeviceInfo> mParticleClientProvider;
    private final Provider<ConnectivityService> connectivityProvider;
    private final Provider<Single<Boolean>> enabledProvider;

    public MParticleSessionFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<DeviceInfo> provider, Provider<ConnectivityService> provider2, Provider<Single<Boolean>> provider3) {
        this.module = mediaPlayerFactoryModule;
        this.mParticleClientProvider = provider;
        this.connectivityProvider = provider2;
        this.enabledProvider = provider3;
    }

    public static MParticleSessionFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<DeviceInfo> provider, Provider<ConnectivityService> provider2, Provider<Single<Boolean>> provider3) {
        return new MParticleSessionFactory(mediaPlayerFactoryModule, provider, provider2, provider3);
    }

    public static MParticleTelxSession proxyProvideMParticleSession(MediaPlayerFactoryModule mediaPlayerFactoryModule, DeviceInfo deviceInfo, ConnectivityService connectivityService, Single<Boolean> single) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideMParticleTelxSession(deviceInfo, connectivityService, single));
    }

    @Override
    public MParticleTelxSession get() {
        // Arguments resolve left to right: device info, then connectivity, then the Single value.
        return proxyProvideMParticleSession(this.module, this.mParticleClientProvider.get(), this.connectivityProvider.get(), this.enabledProvider.get());
    }
}
