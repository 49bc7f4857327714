/*
 * Supplies an Observable of VideoIntent that VideoPlayerMviModule.provideActivityResultObservable
 * builds from an EventBusSource. AccessibilityViewStateFactory yields the same Observable type
 * from an AccessibilityManager.
 */
package com.evtetec.media.video.injection;

import app.event.EventBusSource;
import com.evtetec.media.video.view.VideoIntent;
import javax.inject.Provider;

public final class ViewStateFactory implements dagger.internal.Factory<io.reactivex.Observable<VideoIntent>> {
    private final VideoPlayerMviModule module;
    private final Provider<EventBusSource> rendererProvider;
    public ViewStateFactory(VideoPlayerMviModule module, Provider<EventBusSource> rendererProvider) {
        this.module = module;
        this.rendererProvider = rendererProvider;
    }
    public static ViewStateFactory create(VideoPlayerMviModule module, Provider<EventBusSource> rendererProvider) {
        return new ViewStateFactory(module,rendererProvider);
    }
    public static io.reactivex.Observable<VideoIntent> provideViewState(VideoPlayerMviModule instance, EventBusSource renderer) {
        // A null Observable from the module raises a NullPointerException before any subscriber
        // can receive it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivityResultObservable(renderer));
    }
    @Override
    public io.reactivex.Observable<VideoIntent> get() {
        // Each get() takes the EventBusSource fresh from rendererProvider and asks the module
        // again.
        return provideViewState(module,rendererProvider.get());
    }
}
