package bralevo;

import com.evtetec.ConnectivityService;
import com.evtetec.media.player.telx.mparticle.MParticleTelxSession;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import deviceinfo.DeviceInfo;

import gs.d_2;
import gs.f_2;

import hs.w_2;

import ws.b_2;

/**
 * The MParticle session needs device info, connectivity and a w_2 of Boolean. All three providers
 * are resolved on each get().
 */
public final class MParticleSessionFactory implements d_2<MParticleTelxSession> {
    private final MediaPlayerFactoryModule module;
    /**
     * mParticleClientProvider yields DeviceInfo, not a client. enabledProvider yields the
     * w_2<Boolean> passed on as single.
     */
    private final b_2<DeviceInfo> mParticleClientProvider;
    private final b_2<ConnectivityService> connectivityProvider;
    private final b_2<w_2<Boolean>> enabledProvider;

    public MParticleSessionFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<DeviceInfo> provider, b_2<ConnectivityService> provider2, b_2<w_2<Boolean>> provider3) {
        this.module = mediaPlayerFactoryModule;
        this.mParticleClientProvider = provider;
        this.connectivityProvider = provider2;
        this.enabledProvider = provider3;
    }

    public static MParticleSessionFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<DeviceInfo> provider, b_2<ConnectivityService> provider2, b_2<w_2<Boolean>> provider3) {
        return new MParticleSessionFactory(mediaPlayerFactoryModule, provider, provider2, provider3);
    }

    public static MParticleTelxSession proxyProvideMParticleSession(MediaPlayerFactoryModule mediaPlayerFactoryModule, DeviceInfo deviceInfo, ConnectivityService connectivityService, w_2<Boolean> single) {
        return f_2.e(mediaPlayerFactoryModule.provideMParticleTelxSession(deviceInfo, connectivityService, single));
    }

    @Override
    public MParticleTelxSession get() {
        // Arguments resolve left to right: device info, then connectivity, then the w_2 value.
        return proxyProvideMParticleSession(this.module, this.mParticleClientProvider.get(), this.connectivityProvider.get(), this.enabledProvider.get());
    }
}
