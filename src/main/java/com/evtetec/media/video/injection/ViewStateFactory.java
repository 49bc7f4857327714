package com.evtetec.media.video.injection;

import app.event.EventBusSource;
import com.evtetec.media.video.view.VideoIntent;
import ws.b_2;

public final class ViewStateFactory implements gs.d_2<hs.p_2<VideoIntent>> {
    private final VideoPlayerMviModule module;
    private final b_2<EventBusSource> rendererProvider;
    public ViewStateFactory(VideoPlayerMviModule module, b_2<EventBusSource> rendererProvider) {
        this.module = module;
        this.rendererProvider = rendererProvider;
    }
    public static ViewStateFactory create(VideoPlayerMviModule module, b_2<EventBusSource> rendererProvider) {
        return new ViewStateFactory(module,rendererProvider);
    }
    /**
     * Feeds the EventBusSource to provideActivityResultObservable; the field rendererProvider
     * holds this event source.
     */
    public static hs.p_2<VideoIntent> provideViewState(VideoPlayerMviModule instance, EventBusSource renderer) {
        return gs.f_2.e(instance.provideActivityResultObservable(renderer));
    }
    @Override
    public hs.p_2<VideoIntent> get() {
        return provideViewState(module,rendererProvider.get());
    }
}
