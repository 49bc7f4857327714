/*
 * The Connectable and VideoPlayerConfiguration types it consumes also feed
 * VideoPlayerStateFactory, so both bindings can draw on shared inputs. get() fetches the session
 * before the settings on each call and returns whatever stream the module builds, with no
 * subscription made here.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.view.VideoIntent;

import app.player.config2.VideoPlayerConfiguration;

import player.connectivity.Connectable;

import javax.inject.Provider;

/**
 * Provides an io.reactivex.Observable of VideoIntent from the module's casting-state source, given a Connectable
 * and the player configuration.
 */
public final class ViewStateFactory2 implements dagger.internal.Factory<io.reactivex.Observable<VideoIntent>> {
    private final VideoPlayerMviModule module;

    /**
     * Supplies the Connectable passed as session.
     */
    private final Provider<Connectable> sessionProvider;

    /**
     * Supplies the VideoPlayerConfiguration passed as settings.
     */
    private final Provider<VideoPlayerConfiguration> settingsProvider;

    public ViewStateFactory2(VideoPlayerMviModule module,
            Provider<Connectable> sessionProvider,
            Provider<VideoPlayerConfiguration> settingsProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ViewStateFactory2 create(VideoPlayerMviModule module,
            Provider<Connectable> sessionProvider,
            Provider<VideoPlayerConfiguration> settingsProvider) {
        return new ViewStateFactory2(module, sessionProvider, settingsProvider);
    }

    public static io.reactivex.Observable<VideoIntent> provideViewState(VideoPlayerMviModule module,
            Connectable session, VideoPlayerConfiguration settings) {
        // Only the returned Observable reference is null-checked; the VideoIntent values it emits
        // are not.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCastingStateObservable(session, settings));
    }

    @Override
    public io.reactivex.Observable<VideoIntent> get() {
        return provideViewState(module, sessionProvider.get(), settingsProvider.get());
    }
}
