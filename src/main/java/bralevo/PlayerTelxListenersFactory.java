/*
 * Supplies a set of TelxSession by handing an MParticleTelxSession to the module's
 * provideTelxSessions. The session type is what MParticleSessionFactory produces, and both
 * PlayerAnalyticsRouterFactory and PlayerEventPublisherFactory consume the set. create() wraps the
 * constructor, and the static proxy serves callers that already hold a session.
 */
package bralevo;

import com.evtetec.media.player.telx.mparticle.MParticleTelxSession;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PlayerTelxListenersFactory implements Factory<Set<TelxSession>> {
    private final MediaPlayerFactoryModule module;
    private final Provider<MParticleTelxSession> sessionProvider;

    public PlayerTelxListenersFactory(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<MParticleTelxSession> provider) {
        this.module = mediaPlayerFactoryModule;
        this.sessionProvider = provider;
    }

    public static PlayerTelxListenersFactory create(MediaPlayerFactoryModule mediaPlayerFactoryModule, Provider<MParticleTelxSession> provider) {
        return new PlayerTelxListenersFactory(mediaPlayerFactoryModule, provider);
    }

    public static Set<TelxSession> proxyProvideTelxListeners(MediaPlayerFactoryModule mediaPlayerFactoryModule, MParticleTelxSession mParticleTelxSession) {
        // A null set from the module throws a NullPointerException in checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideTelxSessions(mParticleTelxSession));
    }

    @Override
    public Set<TelxSession> get() {
        // A session is requested from the provider on each call and passed straight through to the
        // module.
        return proxyProvideTelxListeners(this.module, this.sessionProvider.get());
    }
}
