package bralevo;

import com.evtetec.media.player.telx.mparticle.MParticleTelxSession;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import com.evtetec.telx.TelxSession;

import gs.d_2;
import gs.f_2;

import java.util.Set;

import ws.b_2;

/**
 * Produces the TelxSession set from a single MParticle session. The session provider is consulted
 * on every get(), and no set is cached.
 */
public final class PlayerTelxListenersFactory implements d_2<Set<TelxSession>> {
    private final MediaPlayerFactoryModule module;
    private final b_2<MParticleTelxSession> sessionProvider;

    public PlayerTelxListenersFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<MParticleTelxSession> provider) {
        this.module = mediaPlayerFactoryModule;
        this.sessionProvider = provider;
    }

    public static PlayerTelxListenersFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, b_2<MParticleTelxSession> provider) {
        return new PlayerTelxListenersFactory(mediaPlayerFactoryModule, provider);
    }

    /**
     * Static form for callers already holding the session. get() forwards here.
     */
    public static Set<TelxSession> proxyProvideTelxListeners(MediaPlayerFactoryModule mediaPlayerFactoryModule, MParticleTelxSession mParticleTelxSession) {
        return f_2.e(mediaPlayerFactoryModule.provideTelxSessions(mParticleTelxSession));
    }

    @Override
    public Set<TelxSession> get() {
        return proxyProvideTelxListeners(this.module, this.sessionProvider.get());
    }
}
