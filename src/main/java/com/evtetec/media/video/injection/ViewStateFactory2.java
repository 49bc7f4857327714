package com.evtetec.media.video.injection;

import com.evtetec.media.video.view.VideoIntent;

import app.player.config2.VideoPlayerConfiguration;

import player.connectivity.Connectable;

import ws.b_2;

/**
 * Provides an hs.p_2 of VideoIntent from the module's casting-state source, given a Connectable
 * and the player configuration.
 */
public final class ViewStateFactory2 implements gs.d_2<hs.p_2<VideoIntent>> {
    private final VideoPlayerMviModule module;

    private final b_2<Connectable> sessionProvider;

    private final b_2<VideoPlayerConfiguration> settingsProvider;

    public ViewStateFactory2(VideoPlayerMviModule module,
            b_2<Connectable> sessionProvider,
            b_2<VideoPlayerConfiguration> settingsProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ViewStateFactory2 create(VideoPlayerMviModule module,
            b_2<Connectable> sessionProvider,
            b_2<VideoPlayerConfiguration> settingsProvider) {
        return new ViewStateFactory2(module, sessionProvider, settingsProvider);
    }

    public static hs.p_2<VideoIntent> provideViewState(VideoPlayerMviModule module,
            Connectable session, VideoPlayerConfiguration settings) {
        return gs.f_2.e(module.provideCastingStateObservable(session, settings));
    }

    @Override
    public hs.p_2<VideoIntent> get() {
        return provideViewState(module, sessionProvider.get(), settingsProvider.get());
    }
}
